/*
 * Binds TiktokListData into item_tiktok_password_list and shows the extra view only under the last
 * row of the current list.
 */
package com.ixlenex.customer.personal_center.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ixlenex.customer.R
import com.ixlenex.customer.databinding.ItemTiktokPasswordListBinding
import com.telrotra.library_network.baen.TiktokListData

//抖音口令列表
class TiktokPasswordListAdapter(data: List<TiktokListData>? ) : BaseQuickAdapter<TiktokListData, BaseDataBindingHolder<ItemTiktokPasswordListBinding>>(R.layout.item_tiktok_password_list, data?.toMutableList()) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemTiktokPasswordListBinding>,
        item: TiktokListData
    ) {
        holder.dataBinding?.setItem(item)

        // Compares the 1-based row number with data.size: with 3 items, only position 2 gives 3 ==
        // 3. Other rows set GONE so recycled holders don't keep it.
        if (holder.absoluteAdapterPosition + 1 == this.data.size) {
            holder.dataBinding?.view?.visibility=View.VISIBLE
        } else {
            holder.dataBinding?.view?.visibility=View.GONE
        }
    }
}
