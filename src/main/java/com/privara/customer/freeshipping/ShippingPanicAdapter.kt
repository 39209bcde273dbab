/*
 * Binds each GoodsListBean from the top block to an item_shipping_buy row in the horizontal strip
 * and strikes through its old price.
 */
package com.privara.customer.freeshipping

import android.graphics.Paint

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.dorvavel.lib_network.bean.GoodsListBean
import com.privara.customer.R
import com.privara.customer.databinding.ItemShippingBuyBinding

class ShippingPanicAdapter : BaseQuickAdapter<GoodsListBean, BaseDataBindingHolder<ItemShippingBuyBinding>>,
    LoadMoreModule {
    constructor(data: MutableList<GoodsListBean>?) : super(R.layout.item_shipping_buy, data)

    override fun convert(holder: BaseDataBindingHolder<ItemShippingBuyBinding>, item: GoodsListBean) {
        val dataBinding = holder.dataBinding as ItemShippingBuyBinding
        dataBinding.item=item
        dataBinding.executePendingBindings()
        // OR-ing the flag keeps the view's other paint flags; it runs on every bind, and setting a
        // bit that is already set changes nothing.
        dataBinding.goodsOldPrice.paintFlags = dataBinding.goodsOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

    }
}
