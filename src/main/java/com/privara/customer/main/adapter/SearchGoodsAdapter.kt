/*
 * Binds goods search results to item_search_list rows: image, title, coupon amount, current price,
 * struck-through original price and monthly sales count, each set directly on its view. Like the
 * other goods adapter, it copies a non-null input list and keeps null as null.
 */
package com.privara.customer.main.adapter

import android.graphics.Paint

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.dorvavel.lib_network.bean.GoodsListBean
import com.privara.customer.R
import com.privara.customer.common.Convert
import com.privara.customer.databinding.ItemSearchListBinding
import com.obrador.lib_imageloader.app.ImageLoaderManager

class SearchGoodsAdapter(datas: List<GoodsListBean>? ) : BaseQuickAdapter<GoodsListBean,
        BaseDataBindingHolder<ItemSearchListBinding>>(R.layout.item_search_list,
    datas?.toMutableList()), LoadMoreModule{

    override fun convert(holder: BaseDataBindingHolder<ItemSearchListBinding>, item: GoodsListBean) {
        (holder.dataBinding as ItemSearchListBinding).let {
            it.executePendingBindings()

            ImageLoaderManager.getInstance().displayImageForView(
                it.searchGoodsImg, item.mainPic
            )
            it.searchGoodsName.text=item.title
            // The coupon value goes to Convert.toYuan as it is, while the two prices are passed
            // through toString first; all amounts use the same converter.
            it.searchGoodsTicket.text=Convert.toYuan(item.couponPrice)+"元"
            it.searchGoodsPrice.text="￥"+Convert.toYuan(item.actualPrice.toString())
            it.searchGoodsOldprice.text="￥"+Convert.toYuan(item.originalPrice.toString())
            // Adds strike-through to the view's existing paint flags.
            it.searchGoodsOldprice.paintFlags = it.searchGoodsOldprice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            // The sales count is wrapped in fixed labels before and after.
            it.searchGoodsNum.text="已抢"+Convert.numUtils(item.monthSales)+"件"
        }
    }

}
