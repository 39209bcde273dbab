/*
 * Binds HalfPriceTimeBean time slots into item_half_time checkboxes, each labelled with its hour
 * and a status text, taking the checked state from the bean so selection survives view recycling.
 */
package com.privara.customer.menu.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.dorvavel.lib_network.bean.HalfPriceTimeBean
import com.privara.customer.R
import com.privara.customer.common.Convert
import com.privara.customer.databinding.ItemHalfTimeBinding

class HalfTimeAdapter(list: MutableList<HalfPriceTimeBean>) :
    BaseQuickAdapter<HalfPriceTimeBean, BaseDataBindingHolder<ItemHalfTimeBinding>>(
        R.layout.item_half_time,
        list
    ), LoadMoreModule {
    override fun convert(
        holder: BaseDataBindingHolder<ItemHalfTimeBinding>,
        item: HalfPriceTimeBean
    ) {
        val itemDataBinding = holder.dataBinding as ItemHalfTimeBinding
        itemDataBinding.apply {
            executePendingBindings()
            checkbox.isChecked = item.isChecked
            // With hpdTime "10", the first line reads "10:00" and the second holds
            // Convert.isRush's text for the status as an Int.
            checkbox.text =item.hpdTime+":00\n"+Convert.isRush(item.status.toInt())
        }
    }
}
