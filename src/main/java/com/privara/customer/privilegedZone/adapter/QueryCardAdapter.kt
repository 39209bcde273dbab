/*
 * Shows a given list of cards and marks each one whose isCheck is true by enlarging its image and
 * giving it a background.
 */
package com.privara.customer.privilegedZone.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.dorvavel.lib_network.bean.QueryCardData
import com.privara.customer.R
import com.privara.customer.databinding.ItemQueryCardBinding

class QueryCardAdapter constructor(data: MutableList<QueryCardData>) :
    BaseQuickAdapter<QueryCardData, BaseDataBindingHolder<ItemQueryCardBinding>>(R.layout.item_query_card, data) {
    override fun convert(holder: BaseDataBindingHolder<ItemQueryCardBinding>, item: QueryCardData) {

        // 直接给数据
        holder.dataBinding?.item = item

        val ivCard = holder.dataBinding?.ivCard

        if(item.isCheck){
            ivCard?.scaleX = 1.07f
            ivCard?.scaleY = 1.07f
            ivCard?.setBackgroundResource(R.drawable.bg_imageview_vague)
        }else{
            ivCard?.scaleX = 1f
            ivCard?.scaleY = 1f
            ivCard?.setBackgroundResource(0)
        }
    }
}
