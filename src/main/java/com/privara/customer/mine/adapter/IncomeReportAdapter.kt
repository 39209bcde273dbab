/*
 * Shows income report rows: each bind hands the item and Convert to the layout's binding
 * expressions, which do all the formatting.
 */
package com.privara.customer.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.dorvavel.lib_network.bean.ApiMyIncomeReportListVO
import com.privara.customer.R
import com.privara.customer.common.Convert
import com.privara.customer.databinding.ItemIncomeReportBinding

class IncomeReportAdapter(data: MutableList<ApiMyIncomeReportListVO>?) :
    BaseQuickAdapter<ApiMyIncomeReportListVO, BaseDataBindingHolder<ItemIncomeReportBinding>>(R.layout.item_income_report, data),
    LoadMoreModule {
    override fun convert(holder: BaseDataBindingHolder<ItemIncomeReportBinding>, item: ApiMyIncomeReportListVO) {
        val binding = holder.dataBinding as ItemIncomeReportBinding
        binding.item = item
        binding.convert = Convert
        // Applying the bindings now, rather than on the next frame, keeps a recycled row from
        // briefly showing the previous item's values.
        binding.executePendingBindings()
    }
}
