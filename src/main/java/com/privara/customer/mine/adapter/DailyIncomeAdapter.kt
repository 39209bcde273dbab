/*
 * Shows daily income report rows taken from the list inside a paged response; a null response or
 * data passes null on to BaseQuickAdapter. Each row hands the item and Convert to the layout's
 * binding expressions and applies them at once.
 */
package com.privara.customer.mine.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.dorvavel.lib_network.BaseListResponse
import com.dorvavel.lib_network.BaseResponse
import com.dorvavel.lib_network.bean.DailyReportBean
import com.privara.customer.R
import com.privara.customer.common.Convert
import com.privara.customer.databinding.ItemDailyReportBinding

class DailyIncomeAdapter(data: BaseResponse<BaseListResponse<DailyReportBean>>?) :
    BaseQuickAdapter<DailyReportBean, BaseDataBindingHolder<ItemDailyReportBinding>>(R.layout.item_daily_report, data?.data?.list),
    LoadMoreModule {
    override fun convert(holder: BaseDataBindingHolder<ItemDailyReportBinding>, item: DailyReportBean) {
        val binding = holder.dataBinding as ItemDailyReportBinding
        binding.item = item
        binding.convert = Convert
        binding.executePendingBindings()
        // Only the exact string "0" hides the refund section; null or any other text shows it.
        if (item.refundOrderCount == "0") {
            binding.refundLl.visibility = View.GONE
        } else {
            binding.refundLl.visibility = View.VISIBLE
        }

    }
}
