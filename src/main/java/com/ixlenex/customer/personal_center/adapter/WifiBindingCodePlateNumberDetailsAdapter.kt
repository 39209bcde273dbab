/*
 * Binds AppUserActivityDayBillData rows from data?.data?.list into
 * item_binding_code_plate_details_list, with load-more support, leaving every displayed value to
 * the layout's data binding. A null response, payload or list reaches the base adapter as null.
 */
package com.ixlenex.customer.personal_center.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ixlenex.customer.R
import com.ixlenex.customer.databinding.ItemBindingCodePlateDetailsListBinding
import com.telrotra.library_network.baen.AppUserActivityDayBillData
import com.telrotra.library_network.response.WifiBaseListResponse
import com.telrotra.library_network.response.WifiBaseResponse

class WifiBindingCodePlateNumberDetailsAdapter(data: WifiBaseResponse<WifiBaseListResponse<AppUserActivityDayBillData>>?): BaseQuickAdapter<AppUserActivityDayBillData, BaseDataBindingHolder<ItemBindingCodePlateDetailsListBinding>>(
    R.layout.item_binding_code_plate_details_list,
    data?.data?.list
), LoadMoreModule {
    override fun convert(
        holder: BaseDataBindingHolder<ItemBindingCodePlateDetailsListBinding>,
        item: AppUserActivityDayBillData
    ) {
        // The safe call skips rows whose holder has no data binding instead of throwing.
        holder.dataBinding?.setItem(item)
    }
}
