/*
 * Shows a non-null list of WifiMenuData in item_menu_data_list: the data binding fills the row,
 * and Glide loads item.icon into ivIcon.
 */
package com.ixlenex.customer.personal_center.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ixlenex.customer.R
import com.ixlenex.customer.databinding.ItemMenuDataListBinding
import com.telrotra.library_network.baen.WifiMenuData

//菜单列表
class MenuDataListAdapter(data: List<WifiMenuData> ) : BaseQuickAdapter<WifiMenuData, BaseDataBindingHolder<ItemMenuDataListBinding>>(R.layout.item_menu_data_list, data.toMutableList()) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemMenuDataListBinding>,
        item: WifiMenuData
    ) {
        holder.dataBinding?.setItem(item)

        // Glide replaces earlier requests on the same ImageView, so recycled rows don't keep a
        // stale icon. The !! throws when there is no binding.
        Glide.with(context).
        load(item.icon).into(holder.dataBinding?.ivIcon!!)
    }
}
