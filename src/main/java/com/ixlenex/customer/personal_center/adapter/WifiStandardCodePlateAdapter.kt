/*
 * Binds each AppUserActivityDayBillData row of a paged list into the item_standard_code_plate_list
 * layout through data binding, and shows the row's image view for only one query type.
 * LoadMoreModule lets a screen append later pages to the same adapter.
 */
package com.ixlenex.customer.personal_center.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ixlenex.customer.R
import com.ixlenex.customer.databinding.ItemStandardCodePlateListBinding
import com.telrotra.library_network.baen.AppUserActivityDayBillData
import com.telrotra.library_network.response.WifiBaseListResponse
import com.telrotra.library_network.response.WifiBaseResponse

class WifiStandardCodePlateAdapter(data: WifiBaseResponse<WifiBaseListResponse<AppUserActivityDayBillData>>?) :
    BaseQuickAdapter<AppUserActivityDayBillData, BaseDataBindingHolder<ItemStandardCodePlateListBinding>>(
        R.layout.item_standard_code_plate_list,
        data?.data?.list
    ), LoadMoreModule {
    override fun convert(
        holder: BaseDataBindingHolder<ItemStandardCodePlateListBinding>,
        item: AppUserActivityDayBillData
    ) {
        holder.dataBinding?.item = item
        // Only a queryType of exactly 0 shows the image, and null or any other value hides it.
        // Both branches set visibility because a recycled holder keeps the previous row's state.
        if (item.queryType!=null &&  item.queryType==0){
            holder.dataBinding?.imageView?.visibility= View.VISIBLE
        }else{
            holder.dataBinding?.imageView?.visibility= View.GONE
        }

    }
}
