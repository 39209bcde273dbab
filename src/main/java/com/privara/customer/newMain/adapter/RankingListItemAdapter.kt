/*
 * Shows one group's entries as numbered rows: convert derives each rank from the holder's adapter
 * position, colours the rank number by place, and hides the divider view on the last row.
 */
package com.privara.customer.newMain.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.privara.customer.R
import com.privara.customer.databinding.ItemRankingListItemBinding

class RankingListItemAdapter constructor(stringList: MutableList<String>?) :
    BaseQuickAdapter<String, BaseDataBindingHolder<ItemRankingListItemBinding>>(
        R.layout.item_ranking_list_item,
        stringList
    ) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemRankingListItemBinding>,
        item: String
    ) {

        holder.dataBinding?.tvPosition?.text = (holder.adapterPosition + 1).toString()
        holder.dataBinding?.tvItemText?.text = item

        // The rank is the position plus one, so positions 0, 1 and 2 each get their own colour,
        // and position 3 onward share the else colour.
        when (holder.adapterPosition + 1) {
            1 -> {
                holder.dataBinding?.tvPosition?.setTextColor(Color.parseColor("#F5222D"))
            }
            2 -> {
                holder.dataBinding?.tvPosition?.setTextColor(Color.parseColor("#FE7302"))
            }
            3 -> {
                holder.dataBinding?.tvPosition?.setTextColor(Color.parseColor("#FFD759"))
            }
            else -> {
                holder.dataBinding?.tvPosition?.setTextColor(Color.parseColor("#999999"))
            }
        }

        // With 5 entries, only position 4 gives 5 == data.size, so only the last row has no
        // divider.
        holder.dataBinding?.view?.visibility =
            if (data.size == holder.adapterPosition + 1) View.GONE else View.VISIBLE

    }

}
