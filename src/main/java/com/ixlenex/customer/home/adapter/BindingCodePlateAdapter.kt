/*
 * Shows a paged list of binding records. Each row gets its record through data binding, plus an
 * icon chosen by the record's log type. The list comes from inside a nullable wrapped response, so
 * a null response or missing inner data hands the base adapter a null list. LoadMoreModule adds
 * the library's load-more support for later pages.
 */
package com.ixlenex.customer.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ixlenex.customer.R
import com.ixlenex.customer.databinding.ItemBindingCodePlateBinding
import com.telrotra.library_network.baen.WifiBindingListByPageData
import com.telrotra.library_network.response.WifiBaseListResponse
import com.telrotra.library_network.response.WifiBaseResponse

class BindingCodePlateAdapter(data: WifiBaseResponse<WifiBaseListResponse<WifiBindingListByPageData>>?) :
    BaseQuickAdapter<WifiBindingListByPageData, BaseDataBindingHolder<ItemBindingCodePlateBinding>>(R.layout.item_binding_code_plate, data?.data?.list), LoadMoreModule {
    override fun convert(
        holder: BaseDataBindingHolder<ItemBindingCodePlateBinding>,
        item: WifiBindingListByPageData
    ) {
        holder.dataBinding?.item = item
        // Both branches set the image because row holders are reused. A logType of 6 shows the
        // no_binding icon, and every other value shows the binding icon.
        when(item.logType){
            6 -> holder.dataBinding?.ivBinding?.setImageResource(R.mipmap.icon_binding_code_plate_no_binding)
            else -> holder.dataBinding?.ivBinding?.setImageResource(R.mipmap.icon_binding_code_plate_binding)
        }
    }
}
