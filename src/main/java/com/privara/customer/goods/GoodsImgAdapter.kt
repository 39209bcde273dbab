/*
 * Shows each GoodsDetailImgBean as an item_img row by setting it as the binding's item; it also
 * takes the LoadMoreModule mixin.
 */
package com.privara.customer.goods

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.dorvavel.lib_network.bean.GoodsDetailImgBean
import com.privara.customer.R
import com.privara.customer.databinding.ItemImgBinding

class GoodsImgAdapter(
    data: MutableList<GoodsDetailImgBean>?
) : BaseQuickAdapter<GoodsDetailImgBean, BaseDataBindingHolder<ItemImgBinding>>(R.layout.item_img, data), LoadMoreModule {
    override fun convert(holder: BaseDataBindingHolder<ItemImgBinding>, item: GoodsDetailImgBean) {
        val binding = holder.dataBinding as ItemImgBinding
        binding.item = item
        // Runs the pending binding at once so the row shows its new item before layout.
        binding.executePendingBindings()
    }

}
