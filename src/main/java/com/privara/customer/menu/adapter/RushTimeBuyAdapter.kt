/*
 * Binds GoodsListBean items to item_realtime_rush mostly through data binding: the item and the
 * Convert object become layout variables, and only the two-hour sales text and the strike-through
 * are set in code.
 */
package com.privara.customer.menu.adapter

import android.graphics.Paint

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.dorvavel.lib_network.bean.GoodsListBean
import com.privara.customer.R
import com.privara.customer.common.Convert
import com.privara.customer.databinding.ItemRealtimeRushBinding

class RushTimeBuyAdapter(list: List<GoodsListBean>?) :
    BaseQuickAdapter<GoodsListBean, BaseDataBindingHolder<ItemRealtimeRushBinding>>(
        R.layout.item_realtime_rush,
        list?.toMutableList()
    ), LoadMoreModule {
    override fun convert(holder: BaseDataBindingHolder<ItemRealtimeRushBinding>, item: GoodsListBean) {
        val itemDataBinding = holder.dataBinding as ItemRealtimeRushBinding
        itemDataBinding.apply {
            this.item= item
            convert = Convert
            // Runs after both variables are set, so layout expressions show this item before the
            // recycled row is drawn.
            executePendingBindings()
            twoHoursSales.text = "近2小时疯抢"+item.twoHoursSales+"件"
            // OR-ing the flag is idempotent, so a rebound row keeps it set once.
            originalPrice.paintFlags = originalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }
}
