/*
 * Shows search terms as a ranked list of at most ten rows, numbers each row by its position and
 * marks the first three with their own badges.
 */
package com.privara.customer.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.privara.customer.R
import com.privara.customer.databinding.ItemSearchBinding

/**
 * The input list is copied with toMutableList; null stays null.
 */
class SearchAdapter (datas: List<String>? ) : BaseQuickAdapter<String,
        BaseDataBindingHolder<ItemSearchBinding>>(R.layout.item_search,
    datas?.toMutableList()), LoadMoreModule{

    /**
     * The item count is at most ten, or the size of the data when that is smaller.
     */
    override fun getDefItemCount(): Int {
        return minOf(data.size, 10)
    }

    override fun convert(holder: BaseDataBindingHolder<ItemSearchBinding>, item: String) {
        (holder.dataBinding as ItemSearchBinding).let {
            it.executePendingBindings()
            it.cont.text=item
            // Positions start at zero, so the row at position 0 reads 1 and gets top_1, while
            // position 3 reads 4 and gets the gray bg_2_gray background.
            it.num.text="${holder.absoluteAdapterPosition+1}"
            when(holder.absoluteAdapterPosition){
                0-> it.num.background=context.resources.getDrawable(R.drawable.top_1)
                1-> it.num.background=context.resources.getDrawable(R.drawable.top_2)
                2-> it.num.background=context.resources.getDrawable(R.drawable.top_3)
                else -> it.num.background=context.resources.getDrawable(R.drawable.bg_2_gray)
            }
        }
    }

}
