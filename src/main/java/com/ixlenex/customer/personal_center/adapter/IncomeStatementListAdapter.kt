/*
 * Binds each WifiAppUserDayBillListData from the unwrapped data?.data?.list into
 * item_income_statement_list, with load-more support. All display work is left to the layout's
 * data binding, so changes to row content belong in the layout.
 */
package com.ixlenex.customer.personal_center.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ixlenex.customer.R
import com.ixlenex.customer.databinding.ItemIncomeStatementListBinding
import com.telrotra.library_network.baen.WifiAppUserDayBillListData
import com.telrotra.library_network.response.WifiBaseListResponse
import com.telrotra.library_network.response.WifiBaseResponse

//日结算单
class IncomeStatementListAdapter(data: WifiBaseResponse<WifiBaseListResponse<WifiAppUserDayBillListData>>?) : BaseQuickAdapter<WifiAppUserDayBillListData, BaseDataBindingHolder<ItemIncomeStatementListBinding>>(R.layout.item_income_statement_list,data?.data?.list),
    LoadMoreModule {
    override fun convert(
        holder: BaseDataBindingHolder<ItemIncomeStatementListBinding>,
        item: WifiAppUserDayBillListData
    ) {
        // The safe call skips binding when the holder has no data binding, leaving the row's views
        // as they were.
        holder.dataBinding?.setItem(item)
    }
}
