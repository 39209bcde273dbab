/*
 * Lists plain strings, one per row, handing each to the row's binding as its item. It takes the
 * list directly and has no load-more.
 */
package com.ixlenex.customer.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ixlenex.customer.R
import com.ixlenex.customer.databinding.ItemWifiSelectBinding

class SelectWifiAdapter(data:MutableList<String>):
    BaseQuickAdapter<String,BaseDataBindingHolder<ItemWifiSelectBinding>>(R.layout.item_wifi_select,data) {
    override fun convert(holder: BaseDataBindingHolder<ItemWifiSelectBinding>, item: String) {
        holder.dataBinding?.item = item
    }

}
