/*
 * Binds GoodsListBean items into item_ddq_list rows. Each row shows the image, title, coupon
 * amount, monthly sales, prices and recent sales count.
 */
package com.privara.customer.menu.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.dorvavel.lib_network.bean.GoodsListBean
import com.privara.customer.R
import com.privara.customer.common.Convert
import com.privara.customer.databinding.ItemDdqListBinding
import com.obrador.lib_imageloader.app.ImageLoaderManager

/**
 * @description : 精选推荐
 */
class DDQAdapter(data: List<GoodsListBean>?):
    BaseQuickAdapter<GoodsListBean, BaseDataBindingHolder<ItemDdqListBinding>>(R.layout.item_ddq_list,data?.toMutableList()), LoadMoreModule {

    override fun convert(holder: BaseDataBindingHolder<ItemDdqListBinding>, item: GoodsListBean) {
        val mBinding= holder.dataBinding
        mBinding!!.executePendingBindings()

        ImageLoaderManager.getInstance().displayImageForView(mBinding.explosiveImg, item.mainPic)
        mBinding.explosiveName.text=item.title

        // The coupon price goes through Convert.toYuan and gets a yuan suffix.
        mBinding.hotGoodsTicket.text=Convert.toYuan(item.couponPrice)+"元"

        // Monthly sales pass through Convert.numUtils before the prefix and the suffix are added.
        mBinding.monthNum.text="销量"+ Convert.numUtils(item.monthSales)+"+件"
        // The actual and original prices are shown as their own string values, without Convert.
        mBinding.explosivePrice.text=item.actualPrice.toString()
        mBinding.hotGoodsOldprice.text="￥"+item.originalPrice

        // The twoHoursSales count is placed between fixed prefix and suffix text.
        mBinding.twoHoursSales.text="已抢"+item.twoHoursSales+"件"

    }
}
