/*
 * Shows TabBean entries as checkable rows in item_address, with text from name and the checked
 * state from isChecked.
 */
package com.privara.customer.menu.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.privara.customer.R
import com.privara.customer.databinding.ItemAddressBinding
import com.privara.customer.menu.viewmodel.TabBean

class RegionAdapter(list: MutableList<TabBean>) :
    BaseQuickAdapter<TabBean, BaseDataBindingHolder<ItemAddressBinding>>(
        R.layout.item_address,
        list
    ), LoadMoreModule {
    override fun convert(holder: BaseDataBindingHolder<ItemAddressBinding>, item: TabBean) {
        val itemDataBinding = holder.dataBinding as ItemAddressBinding
        itemDataBinding.apply {
            executePendingBindings()
            address.text = item.name
            // The !! assertion throws NullPointerException for a TabBean whose isChecked is null,
            // so every item must have it set before binding.
            address.isChecked = item.isChecked!!
        }
    }
}
