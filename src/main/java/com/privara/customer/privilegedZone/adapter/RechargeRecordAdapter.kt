/*
 * Binds recharge records for a paged list. The constructor pulls the list from a nested network
 * response and passes null when the response or its data is null. convert only hands the item and
 * the Convert helper to the row layout.
 */
package com.privara.customer.privilegedZone.adapter

import com.apkfuns.logutils.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.dorvavel.lib_network.BaseListResponse
import com.dorvavel.lib_network.BaseResponse
import com.dorvavel.lib_network.bean.QueryByPageData
import com.privara.customer.R
import com.privara.customer.common.Convert
import com.privara.customer.databinding.ItemRechargeRecordBinding

class RechargeRecordAdapter constructor(data: BaseResponse<BaseListResponse<QueryByPageData>>?) :
    BaseQuickAdapter<QueryByPageData, BaseDataBindingHolder<ItemRechargeRecordBinding>>(
        R.layout.item_recharge_record,
        data?.data?.list), LoadMoreModule {
    override fun convert(holder: BaseDataBindingHolder<ItemRechargeRecordBinding>, item: QueryByPageData) {
        // Logs every item at error level each time a row is bound, not just once per item.
        LogUtils.e(item)
       holder.dataBinding?.item = item
       holder.dataBinding?.convert = Convert
    }


}
