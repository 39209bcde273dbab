/*
 * Binds each CityBean to an item_city row, showing only its area name. The constructor copies the
 * given list with toMutableList, so later changes to the caller's list do not reach the adapter.
 */
package com.privara.customer.local

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.dorvavel.lib_network.bean.CityBean
import com.privara.customer.R
import com.privara.customer.databinding.ItemCityBinding

class CityAdapter(data: List<CityBean>) : BaseQuickAdapter<CityBean, BaseDataBindingHolder<ItemCityBinding>>(R.layout.item_city, data.toMutableList()), LoadMoreModule {
    override fun convert(holder: BaseDataBindingHolder<ItemCityBinding>, item: CityBean) {
        (holder.dataBinding as ItemCityBinding).apply {
            executePendingBindings()
            cityName.text = item.area
        }
    }
}
