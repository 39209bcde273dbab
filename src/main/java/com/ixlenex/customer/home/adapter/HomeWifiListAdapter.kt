/*
 * Shows the home Wi-Fi list with load-more support, binding each record to its row. Taps on a
 * row's llLayout are forwarded to a registered OnItemClickListener, together with the record id,
 * the row's ivMore view and its position. setOnItemClickListener must run before any row is
 * tapped, because onClickListener is lateinit and reading it unset throws.
 */
package com.ixlenex.customer.home.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ixlenex.customer.R
import com.ixlenex.customer.databinding.ItemWifiListBinding
import com.telrotra.library_network.baen.WifiHomeWifiListData
import com.telrotra.library_network.response.WifiBaseListResponse
import com.telrotra.library_network.response.WifiBaseResponse

class HomeWifiListAdapter(data: WifiBaseResponse<WifiBaseListResponse<WifiHomeWifiListData>>?) :
    BaseQuickAdapter<WifiHomeWifiListData, BaseDataBindingHolder<ItemWifiListBinding>>(
        R.layout.item_wifi_list,
        data?.data?.list
    ),LoadMoreModule {

    lateinit var onClickListener: OnItemClickListener

    override fun convert(
        holder: BaseDataBindingHolder<ItemWifiListBinding>,
        item: WifiHomeWifiListData
    ) {
        holder.dataBinding?.item = item
        holder.dataBinding?.llLayout?.setOnClickListener {
            // A record with a null id ignores the tap. The position is read when the click
            // happens, so it reflects any inserts or removals made after binding.
            item.id?.let {id ->
                onClickListener.ItemClickListener(id,holder.dataBinding?.ivMore!!,holder.absoluteAdapterPosition)
            }
        }
    }

    interface OnItemClickListener{
        fun ItemClickListener(id:String,view: View,position: Int)
    }

    fun setOnItemClickListener(listener:OnItemClickListener){
        onClickListener = listener
    }
}
