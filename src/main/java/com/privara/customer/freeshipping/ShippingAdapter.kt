/*
 * Binds each GoodsListBean to an item_shipping_goods row through data binding; LoadMoreModule
 * supplies the loadMoreModule that ShippingFragment uses for paging.
 */
package com.privara.customer.freeshipping

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.dorvavel.lib_network.bean.GoodsListBean
import com.privara.customer.R
import com.privara.customer.common.Convert
import com.privara.customer.databinding.ItemShippingGoodsBinding

class ShippingAdapter : BaseQuickAdapter<GoodsListBean, BaseDataBindingHolder<ItemShippingGoodsBinding>>,
    LoadMoreModule {
    constructor(data: MutableList<GoodsListBean>?) : super(R.layout.item_shipping_goods, data)

    override fun convert(holder: BaseDataBindingHolder<ItemShippingGoodsBinding>, item: GoodsListBean) {
        val dataBinding = holder.dataBinding as ItemShippingGoodsBinding
        dataBinding.item=item
        dataBinding.convert=Convert
        // Applies the bound values now rather than on the next frame, so a recycled row never
        // briefly shows the previous item.
        dataBinding.executePendingBindings()

    }

}
