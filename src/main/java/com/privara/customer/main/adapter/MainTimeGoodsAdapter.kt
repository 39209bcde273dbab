/*
 * Binds goods entries to item_main_time_goods rows and sets the image, current price, original
 * price and monthly sales directly on the views, not through a binding variable. A null list stays
 * null. Any other list is copied into a new mutable list, so later changes to the caller's list do
 * not reach the adapter.
 */
package com.privara.customer.main.adapter

import android.graphics.Paint

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.dorvavel.lib_network.bean.GoodsListBean
import com.privara.customer.R
import com.privara.customer.common.Convert
import com.privara.customer.databinding.ItemMainTimeGoodsBinding
import com.obrador.lib_imageloader.app.ImageLoaderManager

class MainTimeGoodsAdapter(datas: List<GoodsListBean>? ) : BaseQuickAdapter<GoodsListBean,
        BaseDataBindingHolder<ItemMainTimeGoodsBinding>>(R.layout.item_main_time_goods,
    datas?.toMutableList()), LoadMoreModule{

    override fun convert(holder: BaseDataBindingHolder<ItemMainTimeGoodsBinding>, item: GoodsListBean) {
        (holder.dataBinding as ItemMainTimeGoodsBinding).let {
            it.executePendingBindings()
            ImageLoaderManager.getInstance().displayImageForView(
                it.goodsImg, item.mainPic
            )
            it.goodsPrice.text="￥"+Convert.toYuan(item.actualPrice.toString())
            it.goodsOldPrice.text="￥"+Convert.toYuan(item.originalPrice.toString())
            // Adds strike-through to the view's existing paint flags.
            it.goodsOldPrice.paintFlags = it.goodsOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            it.goodsNum.text="已抢"+Convert.numUtils(item.monthSales)
        }
    }
}
