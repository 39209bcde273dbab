/*
 * Binds each WifiQueryApplyByPageData withdrawal record into the item_withdrawal_record_list
 * layout and shows the failure-reason row only when the record carries an audit message.
 * LoadMoreModule supports paging.
 */
package com.ixlenex.customer.personal_center.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ixlenex.customer.R
import com.ixlenex.customer.databinding.ItemWithdrawalRecordListBinding
import com.telrotra.library_network.baen.WifiQueryApplyByPageData
import com.telrotra.library_network.response.WifiBaseListResponse
import com.telrotra.library_network.response.WifiBaseResponse

class WithdrawalRecordListAdapter(data: WifiBaseResponse<WifiBaseListResponse<WifiQueryApplyByPageData>>?) :
    BaseQuickAdapter<WifiQueryApplyByPageData, BaseDataBindingHolder<ItemWithdrawalRecordListBinding>>(
        R.layout.item_withdrawal_record_list,
        data?.data?.list
    ), LoadMoreModule {
    override fun convert(
        holder: BaseDataBindingHolder<ItemWithdrawalRecordListBinding>,
        item: WifiQueryApplyByPageData
    ) {
        holder.dataBinding?.setItme(item)
        // Any non-null auditMsg, even an empty one, shows llFailureReason, and null hides it.
        // Setting visibility in both branches stops a recycled holder from showing an earlier
        // record's reason.
        if (item.auditMsg==null){
            holder.dataBinding?.llFailureReason?.visibility=View.GONE
        }else{
            holder.dataBinding?.llFailureReason?.visibility=View.VISIBLE
        }
    }
}
