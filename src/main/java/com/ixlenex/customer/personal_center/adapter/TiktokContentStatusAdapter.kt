/*
 * Binds TiktokContentStatusData rows from the unwrapped data?.data?.list into
 * item_tiktok_content_status, with load-more support. Besides the data binding, each bind attaches
 * a checked-change listener to tvSwitch.
 */
package com.ixlenex.customer.personal_center.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ixlenex.customer.R
import com.ixlenex.customer.databinding.ItemTiktokContentStatusBinding
import com.telrotra.library_network.baen.TiktokContentStatusData
import com.telrotra.library_network.response.WifiBaseListResponse
import com.telrotra.library_network.response.WifiBaseResponse

//抖音内容状态列表
class TiktokContentStatusAdapter(data: WifiBaseResponse<WifiBaseListResponse<TiktokContentStatusData>>?) : BaseQuickAdapter<TiktokContentStatusData, BaseDataBindingHolder<ItemTiktokContentStatusBinding>>(R.layout.item_tiktok_content_status,data?.data?.list), LoadMoreModule {
    override fun convert(
        holder: BaseDataBindingHolder<ItemTiktokContentStatusBinding>,
        item: TiktokContentStatusData
    ) {
        holder.dataBinding?.setItem(item)
        // The listener is set anew on every bind, so a recycled row never keeps one from an
        // earlier item. The isPressed test ignores changes that happen while the switch is not
        // being touched.
        holder.dataBinding?.tvSwitch?.setOnCheckedChangeListener { buttonView, isChecked ->
            if(buttonView.isPressed){
                if (isChecked) {

                } else {

                }
            }
        }
    }
}
