/*
 * Binds brand rows for a list that supports load-more. The initial items are the brand list of a
 * response; a null list passes null on to BaseQuickAdapter.
 */
package com.privara.customer.menu.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.dorvavel.lib_network.bean.BrandBean
import com.privara.customer.R
import com.privara.customer.databinding.ItemBrandBinding

class BrandAdapter(data: List<BrandBean>?) :
    BaseQuickAdapter<BrandBean, BaseDataBindingHolder<ItemBrandBinding>>(R.layout.item_brand,
        data?.toMutableList()
    ),LoadMoreModule{
    /**
     * Hands the whole BrandBean to the binding and flushes it at once, so a recycled row shows the
     * new brand in the same frame.
     */
    override fun convert(holder: BaseDataBindingHolder<ItemBrandBinding>, item: BrandBean) {
        (holder.dataBinding as ItemBrandBinding).let {
            it.item = item
            it.executePendingBindings()
        }
    }
}
