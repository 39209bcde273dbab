/*
 * Binds GoodsListBean items into item_explosive rows with image, title, monthly sales and
 * after-coupon price, with load-more support.
 */
package com.privara.customer.menu.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.dorvavel.lib_network.bean.GoodsListBean
import com.privara.customer.R
import com.privara.customer.common.Convert
import com.privara.customer.databinding.ItemExplosiveBinding
import com.obrador.lib_imageloader.app.ImageLoaderManager

/**
 * @description : 热销爆款
 */
class ExplosiveAdapter(data: List<GoodsListBean>?):
    BaseQuickAdapter<GoodsListBean, BaseDataBindingHolder<ItemExplosiveBinding>>(R.layout.item_explosive,data?.toMutableList()), LoadMoreModule {

    override fun convert(holder: BaseDataBindingHolder<ItemExplosiveBinding>, item: GoodsListBean) {
        val mBinding= holder.dataBinding
        mBinding!!.executePendingBindings()

        ImageLoaderManager.getInstance().displayImageForView(mBinding.explosiveImg, item.mainPic)
        // The title is prefixed with eight spaces.
        mBinding.explosiveName.text="        "+item.title

        // The explosiveTicket view shows monthly sales formatted by Convert.numUtils, not a coupon
        // value.
        mBinding.explosiveTicket.text="销量"+ Convert.numUtils(item.monthSales)
        // The actual price is converted to a string, passed through Convert.toYuan and given the
        // after-coupon price prefix.
        mBinding.explosivePrice.text="券后价￥"+ Convert.toYuan(item.actualPrice.toString())

    }
}
