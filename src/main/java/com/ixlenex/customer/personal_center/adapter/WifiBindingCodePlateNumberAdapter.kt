/*
 * Binds AppUserActivityDayBillData rows from the unwrapped data?.data?.list into
 * item_binding_code_plate_list, with load-more support. It then toggles imageView from queryType,
 * the same way as the activation-code plate list.
 */
package com.ixlenex.customer.personal_center.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ixlenex.customer.R
import com.ixlenex.customer.databinding.ItemBindingCodePlateListBinding
import com.telrotra.library_network.baen.AppUserActivityDayBillData
import com.telrotra.library_network.response.WifiBaseListResponse
import com.telrotra.library_network.response.WifiBaseResponse

class WifiBindingCodePlateNumberAdapter (data: WifiBaseResponse<WifiBaseListResponse<AppUserActivityDayBillData>>?): BaseQuickAdapter<AppUserActivityDayBillData, BaseDataBindingHolder<ItemBindingCodePlateListBinding>>(
    R.layout.item_binding_code_plate_list,
    data?.data?.list
), LoadMoreModule {
    override fun convert(
        holder: BaseDataBindingHolder<ItemBindingCodePlateListBinding>,
        item: AppUserActivityDayBillData
    ) {
        holder.dataBinding?.setItem(item)

        // The image is visible only when queryType is exactly 0; null or any other value gives
        // GONE. GONE is set explicitly so a recycled holder doesn't show the image of the row it
        // held before.
        if(item.queryType!=null&&item.queryType==0){
            holder.dataBinding?.imageView?.visibility=View.VISIBLE
        }else{
            holder.dataBinding?.imageView?.visibility=View.GONE
        }

    }
}
