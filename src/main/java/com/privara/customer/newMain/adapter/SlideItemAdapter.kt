/*
 * Lays out menu entries in a horizontal strip: each item is bound to the layout's data variable,
 * then its llMenu width is set so that five entries span the screen.
 */
package com.privara.customer.newMain.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.dorvavel.lib_common.utils.ScreenUtils
import com.dorvavel.lib_network.bean.DataData
import com.privara.customer.R
import com.privara.customer.databinding.ItemSlideBinding

class SlideItemAdapter constructor(data: MutableList<DataData>?) :
    BaseQuickAdapter<DataData, BaseDataBindingHolder<ItemSlideBinding>>(
        R.layout.item_slide,
        data
    ) {

    override fun convert(holder: BaseDataBindingHolder<ItemSlideBinding>, item: DataData) {
        holder.dataBinding?.item = item

        val layoutParams = holder.dataBinding?.llMenu?.layoutParams
        val margin = context.resources.getDimension(R.dimen.dp_8).toInt()
        // Example: on a 1080 px screen with a 40 px converted margin, each entry is (1080 - 40) /
        // 5 = 208 px wide.
        layoutParams?.width =
            (ScreenUtils().getScreenWidth(context) - margin) / 5
        holder.dataBinding?.llMenu?.layoutParams = layoutParams

    }

}
