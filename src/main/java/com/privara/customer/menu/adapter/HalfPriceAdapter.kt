/*
 * Binds half-price goods from HalfPriceDayBean items into the item_search_list row layout, reusing
 * that search row and hiding its count view. Each bind loads the picture, fills in name, sales
 * count and coupon, and computes the after-coupon price.
 */
package com.privara.customer.menu.adapter

import android.graphics.Paint
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.dorvavel.lib_network.bean.HalfPriceDayBean
import com.privara.customer.R
import com.privara.customer.common.Convert
import com.privara.customer.databinding.ItemSearchListBinding
import com.obrador.lib_imageloader.app.ImageLoaderManager

/**
 * toMutableList makes a fresh copy, so later changes to the caller's list do not reach the
 * adapter; a null list is passed on as null.
 */
class HalfPriceAdapter(list: List<HalfPriceDayBean>?) :
    BaseQuickAdapter<HalfPriceDayBean, BaseDataBindingHolder<ItemSearchListBinding>>(
        R.layout.item_search_list,
        list?.toMutableList()
    ), LoadMoreModule {
    override fun convert(holder: BaseDataBindingHolder<ItemSearchListBinding>, item: HalfPriceDayBean) {
        val itemDataBinding = holder.dataBinding as ItemSearchListBinding
        itemDataBinding.apply {
            executePendingBindings()
            ImageLoaderManager.getInstance().displayImageForView(searchGoodsImg, item.picUrl)
            searchGoodsName.text = item.name
            saleNum.text = "已抢" + item.todaySellNum + "件"
            searchGoodsTicket.text = Convert.toYuan(item.couponAmount) + "元"
            // Price and couponAmount are both read as doubles and subtracted, e.g. price "10.5"
            // and couponAmount "3" give 7.5, so the string "7.5" goes to Convert.toYuan; a
            // double's toString can carry rounding digits, e.g. 0.3 - 0.1 gives
            // 0.19999999999999998.
            searchGoodsPrice.text  = "￥"+ Convert.toYuan((item.price.toDouble() - item.couponAmount.toDouble()).toString())
            searchGoodsOldprice.text  = "￥"+item.price
            // Adds strike-through to the view's existing paint flags.
            searchGoodsOldprice.paintFlags = searchGoodsOldprice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            // This list does not show the shared row's count view.
            searchGoodsNum.visibility =View.GONE
            sub.text = "GO>"
        }
    }
}
