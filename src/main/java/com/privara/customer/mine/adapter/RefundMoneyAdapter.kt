/*
 * Shows refund records in data-bound list rows with load-more support, giving each row its item
 * and a formatting helper.
 */
package com.privara.customer.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.dorvavel.lib_network.BaseListResponse
import com.dorvavel.lib_network.BaseResponse
import com.dorvavel.lib_network.bean.RefundMoneyBean
import com.privara.customer.R
import com.privara.customer.common.Convert
import com.privara.customer.databinding.ItemRefundMoneyBinding

/**
 * Unwraps the list from the response; a null response or missing data yields a null list for the
 * base adapter.
 */
class RefundMoneyAdapter(data: BaseResponse<BaseListResponse<RefundMoneyBean>>?) :
    BaseQuickAdapter<RefundMoneyBean, BaseDataBindingHolder<ItemRefundMoneyBinding>>(
        R.layout.item_refund_money, data?.data?.list
    ),LoadMoreModule {

    override fun convert(holder: BaseDataBindingHolder<ItemRefundMoneyBinding>, item: RefundMoneyBean) {
        val binding = holder.dataBinding as ItemRefundMoneyBinding
        binding.item = item
        // Hands the Convert object to the layout so binding expressions can use it.
        binding.convert = Convert
        binding.executePendingBindings()
    }
}
