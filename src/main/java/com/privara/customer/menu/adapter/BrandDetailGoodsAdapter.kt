/*
 * Binds BrandDetailBean items into item_brand_detail rows. The layout's own binding expressions do
 * the display work.
 */
package com.privara.customer.menu.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.dorvavel.lib_network.bean.BrandDetailBean
import com.privara.customer.R
import com.privara.customer.common.Convert
import com.privara.customer.databinding.ItemBrandDetailBinding

/**
 * @description :商品详情gviewAdapter
 */
class BrandDetailGoodsAdapter(data: List<BrandDetailBean>?):
    BaseQuickAdapter<BrandDetailBean, BaseDataBindingHolder<ItemBrandDetailBinding>>(R.layout.item_brand_detail,data?.toMutableList()), LoadMoreModule {

    override fun convert(holder: BaseDataBindingHolder<ItemBrandDetailBinding>, item: BrandDetailBean) {
        val mBinding= holder.dataBinding
        // The item and the Convert object go into binding variables, so formatting happens in the
        // layout. executePendingBindings then applies them at once rather than on the next frame.
        mBinding!!.item=item
        mBinding!!.convert=Convert
        mBinding!!.executePendingBindings()

    }
}
