/*
 * Binds recommended-product rows to the item layout through data binding and shows at most ten of
 * them. The layout receives both the row and the Convert helper, so it can do its own formatting.
 */
package com.privara.customer.goods

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.dorvavel.lib_network.bean.GoodsListBean
import com.privara.customer.R
import com.privara.customer.common.Convert
import com.privara.customer.databinding.ItemDetailGoodsBinding

class GoodsDetailAdapter(data: List<GoodsListBean>?) :
    BaseQuickAdapter<GoodsListBean, BaseDataBindingHolder<ItemDetailGoodsBinding>>(
        R.layout.item_detail_goods,
        data?.toMutableList()
    ), LoadMoreModule {
    override fun convert(
        holder: BaseDataBindingHolder<ItemDetailGoodsBinding>,
        item: GoodsListBean
    ) {
        val binding = holder.dataBinding as ItemDetailGoodsBinding
        binding.item = item
        binding.convet = Convert
        // Binding right away makes the row show the new item during this bind, not on a later
        // frame.
        binding.executePendingBindings()
    }

    override fun getDefItemCount(): Int {
        // Caps the rows shown: 25 items show 10 rows, while 7 items show 7.
        return if (data.size >= 10) 10 else data.size
    }
}
