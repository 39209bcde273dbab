/*
 * Binds AppUserActivityDayBillData rows from data?.data?.list into
 * item_activation_code_plate_details_list, with load-more support. The layout's data binding does
 * all the display, and a missing response, payload or list passes null to the base adapter.
 */
package com.ixlenex.customer.personal_center.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ixlenex.customer.R
import com.ixlenex.customer.databinding.ItemActivationCodePlateDetailsListBinding
import com.telrotra.library_network.baen.AppUserActivityDayBillData
import com.telrotra.library_network.response.WifiBaseListResponse
import com.telrotra.library_network.response.WifiBaseResponse

//开卡详情
class WifiActivationCodePlateDetailsAdapter (data: WifiBaseResponse<WifiBaseListResponse<AppUserActivityDayBillData>>?): BaseQuickAdapter<AppUserActivityDayBillData, BaseDataBindingHolder<ItemActivationCodePlateDetailsListBinding>>(
    R.layout.item_activation_code_plate_details_list,
    data?.data?.list
), LoadMoreModule {
    override fun convert(
        holder: BaseDataBindingHolder<ItemActivationCodePlateDetailsListBinding>,
        item: AppUserActivityDayBillData
    ) {
        // No per-row logic runs here, so row content is changed in the layout. A holder without a
        // binding is skipped.
        holder.dataBinding?.setItem(item)
    }
}
