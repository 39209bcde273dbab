/*
 * Binds AdditionalDiscountBean items into rows of item_search_list for a BaseQuickAdapter list
 * with load-more support. A null data list is passed to the base class as null. Each row shows the
 * image, title, discount, struck-through original price and actual price.
 */
package com.privara.customer.menu.adapter

import android.graphics.Paint
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.dorvavel.lib_network.bean.AdditionalDiscountBean
import com.privara.customer.R
import com.privara.customer.common.Convert
import com.privara.customer.databinding.ItemSearchListBinding
import com.obrador.lib_imageloader.app.ImageLoaderManager

/**
 * @description : 搜索商品adapter
 */
class AdditionDiscountAdapter(data: List<AdditionalDiscountBean>?):
    BaseQuickAdapter<AdditionalDiscountBean, BaseDataBindingHolder<ItemSearchListBinding>>(R.layout.item_search_list,data?.toMutableList()), LoadMoreModule {

    override fun convert(holder: BaseDataBindingHolder<ItemSearchListBinding>, item: AdditionalDiscountBean) {
        val mBinding= holder.dataBinding
        // The binding is asserted non-null, so a holder without data binding throws. The views
        // below are then set directly rather than through layout variables.
        mBinding!!.executePendingBindings()

        ImageLoaderManager.getInstance().displayImageForView(mBinding.searchGoodsImg,
            item.mainPic)
        mBinding.searchGoodsName.text=item.title
        // Only originalPrice is turned into a string before Convert.toYuan.
        mBinding.searchGoodsNum.text="折上"+ Convert.toYuan(item.discounts)+"折"
        mBinding.searchGoodsOldprice.text="￥"+ Convert.toYuan(item.originalPrice.toString())
        mBinding.searchGoodsPrice.text="￥"+ Convert.toYuan(item.actualPrice)

        // Adds strike-through to the view's existing paint flags.
        mBinding.searchGoodsOldprice.paintFlags = mBinding.searchGoodsOldprice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG


        // The coupon row is hidden on every bind.
        mBinding.quanLl.visibility= View.GONE

    }
}
