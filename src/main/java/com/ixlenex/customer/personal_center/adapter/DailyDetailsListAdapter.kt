/*
 * Binds one day-bill row per WifiAppUserDayBillListData into item_daily_details_list, with
 * load-more support. The constructor unwraps the response as data?.data?.list, so a missing
 * response, payload or list gives the base adapter null. Each bind hands the item to the data
 * binding, then styles the tvAgent badge from userType.
 */
package com.ixlenex.customer.personal_center.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ixlenex.customer.R
import com.ixlenex.customer.databinding.ItemDailyDetailsListBinding
import com.telrotra.library_network.baen.WifiAppUserDayBillListData
import com.telrotra.library_network.response.WifiBaseListResponse
import com.telrotra.library_network.response.WifiBaseResponse

//日结算单明细
class DailyDetailsListAdapter (data: WifiBaseResponse<WifiBaseListResponse<WifiAppUserDayBillListData>>?) : BaseQuickAdapter<WifiAppUserDayBillListData, BaseDataBindingHolder<ItemDailyDetailsListBinding>>(R.layout.item_daily_details_list,data?.data?.list), LoadMoreModule {
    override fun convert(holder: BaseDataBindingHolder<ItemDailyDetailsListBinding>, item: WifiAppUserDayBillListData) {
        // The !! makes a holder without a data binding throw here rather than skip the row.
        val dataBinding=holder.dataBinding!!
        dataBinding.setItem(item)

        // Each branch sets visibility explicitly because a recycled holder keeps the badge state
        // of the row it showed before. Any userType other than the two literals, null included,
        // hides the badge.
        when(item.userType){
            "代理"->{
                dataBinding.tvAgent.visibility=View.VISIBLE
                dataBinding.tvAgent.text = "代理"
                dataBinding.tvAgent.setTextColor(Color.parseColor("#F5222D"))
                dataBinding.tvAgent.backgroundTintList= ColorStateList.valueOf(Color.parseColor("#F5222D"))
            }
            "商户"-> {
                dataBinding.tvAgent.visibility=View.VISIBLE
                dataBinding.tvAgent.text = "商户"
                dataBinding.tvAgent.setTextColor(Color.parseColor("#FA7D0B"))
                dataBinding.tvAgent.backgroundTintList= ColorStateList.valueOf(Color.parseColor("#FA7D0B"))
            }
            else->{
                dataBinding.tvAgent.visibility=View.GONE
            }
        }
    }
}
