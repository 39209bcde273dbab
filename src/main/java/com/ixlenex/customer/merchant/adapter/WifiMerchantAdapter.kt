/*
 * Shows a partner list in a RecyclerView, binding each row's ItemMerchantListBinding to its
 * WifiMyPartnerListData item. The first rows come from the list nested inside the response, and
 * LoadMoreModule lets later pages be appended.
 */
package com.ixlenex.customer.merchant.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ixlenex.customer.R
import com.ixlenex.customer.databinding.ItemMerchantListBinding
import com.telrotra.library_network.baen.WifiMyPartnerListData
import com.telrotra.library_network.response.WifiBaseListResponse
import com.telrotra.library_network.response.WifiBaseResponse

/**
 * A null anywhere along data?.data?.list passes null to BaseQuickAdapter as the starting list.
 */
class WifiMerchantAdapter(data: WifiBaseResponse<WifiBaseListResponse<WifiMyPartnerListData>>?): BaseQuickAdapter<WifiMyPartnerListData, BaseDataBindingHolder<ItemMerchantListBinding>>(R.layout.item_merchant_list,data?.data?.list), LoadMoreModule {

    override fun convert(
        holder: BaseDataBindingHolder<ItemMerchantListBinding>,
        item: WifiMyPartnerListData
    ) {
        // Binding the whole item lets the layout's expressions read its fields, so no view is set
        // by hand here.
        holder.dataBinding?.item = item
    }
}
