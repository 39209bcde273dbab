/*
 * Lists sub-user records taken from the data.list of a nullable wrapped page response, with
 * load-more support through LoadMoreModule. The row layout reads all its content from the bound
 * item, so convert only hands over the record.
 */
package com.ixlenex.customer.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ixlenex.customer.R
import com.ixlenex.customer.databinding.ItemDistributionWifiBinding
import com.telrotra.library_network.baen.WifiSubUserListData
import com.telrotra.library_network.response.WifiBaseListResponse
import com.telrotra.library_network.response.WifiBaseResponse

class DistributionWifiAdapter(data: WifiBaseResponse<WifiBaseListResponse<WifiSubUserListData>>?) :
    BaseQuickAdapter<WifiSubUserListData, BaseDataBindingHolder<ItemDistributionWifiBinding>>(R.layout.item_distribution_wifi, data?.data?.list),
    LoadMoreModule {
    override fun convert(
        holder: BaseDataBindingHolder<ItemDistributionWifiBinding>,
        item: WifiSubUserListData
    ) {
        // If the holder carries no binding, the row is left untouched.
        holder.dataBinding?.item = item
    }
}
