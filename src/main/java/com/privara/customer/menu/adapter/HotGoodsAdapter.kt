/*
 * Binds AdditionalDiscountBean items into item_hot_goods rows: main picture, title, coupon, actual
 * and original price, and monthly sales. Unlike HalfPriceAdapter, the prices are shown as the bean
 * supplies them, with no arithmetic or Convert formatting.
 */
package com.privara.customer.menu.adapter

import android.graphics.Paint

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.dorvavel.lib_network.bean.AdditionalDiscountBean
import com.privara.customer.R
import com.privara.customer.databinding.ItemHotGoodsBinding
import com.obrador.lib_imageloader.app.ImageLoaderManager

/**
 * toMutableList copies the given list; a null list is passed on as null.
 */
class HotGoodsAdapter(list: List<AdditionalDiscountBean>?) :
    BaseQuickAdapter<AdditionalDiscountBean, BaseDataBindingHolder<ItemHotGoodsBinding>>(
        R.layout.item_hot_goods,
        list?.toMutableList()
    ), LoadMoreModule {
    override fun convert(holder: BaseDataBindingHolder<ItemHotGoodsBinding>, item: AdditionalDiscountBean) {
        val itemDataBinding = holder.dataBinding as ItemHotGoodsBinding
        itemDataBinding.apply {
            executePendingBindings()
            ImageLoaderManager.getInstance().displayImageForView(hotGoodsImg, item.mainPic)
            hotGoodsName.text = item.title
            // couponPrice and monthSales go in through string templates, so a null value would
            // appear as the text "null".
            hotGoodsTicket.text = "${item.couponPrice}元"
            hotGoodsPrice.text  = "￥"+item.actualPrice
            hotGoodsOldprice.text  = "￥"+item.originalPrice
            hotBuy.text = "${item.monthSales}已购"
            // Adds strike-through to the view's existing paint flags.
            hotGoodsOldprice.paintFlags = hotGoodsOldprice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }
}
