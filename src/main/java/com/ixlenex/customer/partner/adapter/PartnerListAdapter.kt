/*
 * Shows partner records in a list built from the item_partner_list data-binding layout, with
 * load-more support from the adapter library. The first rows are the list nested inside the
 * response. That list is null when the response or its data field is null.
 */
package com.ixlenex.customer.partner.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ixlenex.customer.R
import com.ixlenex.customer.databinding.ItemPartnerListBinding
import com.ixlenex.customer.wifiUtils.Convert
import com.telrotra.library_network.baen.WifiMyPartnerListData
import com.telrotra.library_network.response.WifiBaseListResponse
import com.telrotra.library_network.response.WifiBaseResponse

class PartnerListAdapter(data: WifiBaseResponse<WifiBaseListResponse<WifiMyPartnerListData>>?) :
    BaseQuickAdapter<WifiMyPartnerListData, BaseDataBindingHolder<ItemPartnerListBinding>>(
        R.layout.item_partner_list,
        data?.data?.list
    ),
    LoadMoreModule {

    override fun convert(
        holder: BaseDataBindingHolder<ItemPartnerListBinding>,
        item: WifiMyPartnerListData
    ) {
        // dataBinding is asserted non-null, so the item layout must be a data-binding layout. Each
        // bind sets the row's item and a fresh Convert instance for the layout's expressions to
        // use.
        holder.dataBinding!!.apply {
            this.item = item
            this.convert = Convert()
        }
    }


}
