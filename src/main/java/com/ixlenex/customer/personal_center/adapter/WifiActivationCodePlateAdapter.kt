/*
 * Binds AppUserActivityDayBillData rows from the unwrapped data?.data?.list into
 * item_activation_code_plate_list, with load-more support. After the data binding fills the row,
 * it toggles imageView from the item's queryType.
 */
package com.ixlenex.customer.personal_center.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ixlenex.customer.R
import com.ixlenex.customer.databinding.ItemActivationCodePlateListBinding
import com.telrotra.library_network.baen.AppUserActivityDayBillData
import com.telrotra.library_network.response.WifiBaseListResponse
import com.telrotra.library_network.response.WifiBaseResponse

//开卡
class WifiActivationCodePlateAdapter(data: WifiBaseResponse<WifiBaseListResponse<AppUserActivityDayBillData>>?): BaseQuickAdapter<AppUserActivityDayBillData, BaseDataBindingHolder<ItemActivationCodePlateListBinding>>(
    R.layout.item_activation_code_plate_list,
    data?.data?.list
), LoadMoreModule {
    override fun convert(
        holder: BaseDataBindingHolder<ItemActivationCodePlateListBinding>,
        item: AppUserActivityDayBillData
    ) {
        holder.dataBinding?.setItem(item)

        // The image shows only for queryType exactly 0; null or any other value hides it. Both
        // branches set visibility so recycled holders drop the state of the row they showed
        // before.
        if(item.queryType!=null&&item.queryType==0){
            holder.dataBinding?.imageView?.visibility=View.VISIBLE
        }else{
            holder.dataBinding?.imageView?.visibility=View.GONE
        }
    }
}
