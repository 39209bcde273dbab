/*
 * Binds AppUserActivityDayBillData rows into the item_standard_code_plate_details_list layout,
 * where the layout's own bindings do all the display work, and LoadMoreModule allows appending
 * later pages.
 */
package com.ixlenex.customer.personal_center.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ixlenex.customer.R
import com.ixlenex.customer.databinding.ItemStandardCodePlateDetailsListBinding
import com.telrotra.library_network.baen.AppUserActivityDayBillData
import com.telrotra.library_network.response.WifiBaseListResponse
import com.telrotra.library_network.response.WifiBaseResponse

/**
 * The first rows come from data?.data?.list, so a null response or a null inner object or list
 * leaves the adapter with no starting items.
 */
class WifiStandardCodePlateDetailsAdapter(data: WifiBaseResponse<WifiBaseListResponse<AppUserActivityDayBillData>>?) :
    BaseQuickAdapter<AppUserActivityDayBillData, BaseDataBindingHolder<ItemStandardCodePlateDetailsListBinding>>(
        R.layout.item_standard_code_plate_details_list,
        data?.data?.list
    ), LoadMoreModule {
    override fun convert(
        holder: BaseDataBindingHolder<ItemStandardCodePlateDetailsListBinding>,
        item: AppUserActivityDayBillData
    ) {
        holder.dataBinding?.item = item
    }
}
