/*
 * Shows SortType options as checkable rows in the item_city layout, naming them from name and
 * checking each whose isChecked is true, so the selected sort follows bean state on every rebind.
 */
package com.privara.customer.menu.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.dorvavel.lib_network.bean.SortType
import com.privara.customer.R
import com.privara.customer.databinding.ItemCityBinding

class SortTypeAdapter(list:MutableList<SortType>):BaseQuickAdapter<SortType, BaseDataBindingHolder<ItemCityBinding>>(R.layout.item_city,list),LoadMoreModule {

    override fun convert(holder: BaseDataBindingHolder<ItemCityBinding>, item: SortType) {
        val itemDataBinding = holder.dataBinding as ItemCityBinding
        itemDataBinding.apply {
            executePendingBindings()
            cityName.text =item.name
            cityName.isChecked = item.isChecked
        }
    }
}
