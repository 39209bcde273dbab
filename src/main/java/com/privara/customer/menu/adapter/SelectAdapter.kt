/*
 * Binds AdditionalDiscountBean items to item_select entirely through the layout's data binding,
 * passing the item and the Convert object as variables; no view is set in code.
 */
package com.privara.customer.menu.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.dorvavel.lib_network.bean.AdditionalDiscountBean
import com.privara.customer.R
import com.privara.customer.common.Convert
import com.privara.customer.databinding.ItemSelectBinding

class SelectAdapter(list: List<AdditionalDiscountBean>?) :
    BaseQuickAdapter<AdditionalDiscountBean, BaseDataBindingHolder<ItemSelectBinding>>(
        R.layout.item_select,
        list?.toMutableList()
    ), LoadMoreModule {
    override fun convert(holder: BaseDataBindingHolder<ItemSelectBinding>, item: AdditionalDiscountBean) {
        val itemDataBinding = holder.dataBinding as ItemSelectBinding
        itemDataBinding.apply {
            this.item =item
            convert =Convert
            // Forces the bound expressions to evaluate at once with the new item, so a recycled
            // row does not briefly show the previous item's values.
            executePendingBindings()
        }
    }
}
