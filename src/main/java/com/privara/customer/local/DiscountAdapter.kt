/*
 * Binds each DealBaseInfo to an item_discount card. The card shows the coupon saving, title,
 * market price and price after coupon, each formatted through Convert.toYuan, and loads the
 * default picture with ImageLoaderManager. A null list is passed on to BaseQuickAdapter as null.
 */
package com.privara.customer.local

import android.graphics.Paint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.dorvavel.lib_network.bean.DealBaseInfo
import com.privara.customer.R
import com.privara.customer.common.Convert
import com.privara.customer.databinding.ItemDiscountBinding
import com.obrador.lib_imageloader.app.ImageLoaderManager

class DiscountAdapter(data: List<DealBaseInfo>?) :
    BaseQuickAdapter<DealBaseInfo, BaseDataBindingHolder<ItemDiscountBinding>>(R.layout.item_discount, data?.toMutableList()), LoadMoreModule {
    override fun convert(holder: BaseDataBindingHolder<ItemDiscountBinding>, item: DealBaseInfo) {
        (holder.dataBinding as ItemDiscountBinding).apply {
            executePendingBindings()
            goodsCoupon.text = "领券省${Convert.toYuan(item.dealPrice)}元"
            goodsName.text = item.dealTitle
            goodsOldPrice.text = "￥${Convert.toYuan(item.marketPrice)}"
            goodsPrice.text = "券后￥${Convert.toYuan(item.finalPrice)}"
            // Adds strike-through to the view's existing paint flags.
            goodsOldPrice.paintFlags = goodsOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            ImageLoaderManager.getInstance().displayImageForView(goodsImg, item.defaultPic)
        }
    }

}
