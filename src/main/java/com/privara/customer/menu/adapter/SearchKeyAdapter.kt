/*
 * Shows plain search keywords one per row, reusing the item_city layout whose cityName view holds
 * the keyword, with load-more support from LoadMoreModule.
 */
package com.privara.customer.menu.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.privara.customer.R
import com.privara.customer.databinding.ItemCityBinding

class SearchKeyAdapter(data: List<String>?) :
    BaseQuickAdapter<String, BaseDataBindingHolder<ItemCityBinding>>(
        R.layout.item_city,
        data?.toMutableList()
    ), LoadMoreModule{
    override fun convert(holder: BaseDataBindingHolder<ItemCityBinding>, item: String) {
        (holder.dataBinding as ItemCityBinding).apply {
            // Pending bindings are flushed first, then the keyword is written straight to the
            // view.
            this.executePendingBindings()
            this.cityName.text=item
        }
    }

}
