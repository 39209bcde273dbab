/*
 * Renders ranking groups, each showing its name above a nested list of ranked strings. Every bind
 * builds a fresh RankingListItemAdapter for that group and forwards taps on its rows to the single
 * listener held here, so setOnItemClickListener must be called before any row can be tapped.
 */
package com.privara.customer.newMain.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.dorvavel.lib_network.bean.RankingListData
import com.privara.customer.R
import com.privara.customer.databinding.ItemRankingListBinding

class RankingListAdapter constructor(data: MutableList<RankingListData>?) :
    BaseQuickAdapter<RankingListData, BaseDataBindingHolder<ItemRankingListBinding>>(
        R.layout.item_ranking_list,
        data
    ) {

    interface OnItemClickListener {
        fun ItemClickListener(item: String)
    }

    /**
     * Set only through setOnItemClickListener; because it is lateinit, a child-row tap before that
     * call throws.
     */
    lateinit var onClickListener: OnItemClickListener

    override fun convert(
        holder: BaseDataBindingHolder<ItemRankingListBinding>,
        item: RankingListData
    ) {

        val childAdapter = RankingListItemAdapter(item.rankData?.toMutableList())
        holder.dataBinding?.rvRankingListItem?.adapter = childAdapter
        holder.dataBinding?.tvRankingList?.text = item.rankName

        childAdapter.setOnItemClickListener { adapter, _, position ->
            onClickListener.ItemClickListener(adapter.data[position].toString())
        }

    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.onClickListener = listener
    }

}
