/*
 * Follows the same pattern as SlideItemAdapter but with four columns: llFunction is set to a
 * quarter of the screen width less the margin, then the item is bound to the layout.
 */
package com.privara.customer.newMain.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.dorvavel.lib_common.utils.ScreenUtils
import com.dorvavel.lib_network.bean.DataData
import com.privara.customer.R
import com.privara.customer.databinding.ItemTransverseActivityBinding

class TransverseActivityAdapter constructor(data: MutableList<DataData>?) :
    BaseQuickAdapter<DataData, BaseDataBindingHolder<ItemTransverseActivityBinding>>(
        R.layout.item_transverse_activity,
        data
    ) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemTransverseActivityBinding>,
        item: DataData
    ) {
        val layoutParams = holder.dataBinding?.llFunction?.layoutParams
        val margin = context.resources.getDimension(R.dimen.dp_8).toInt()
        // The card's margins on both sides are taken off. Integer division drops any remainder,
        // e.g. (1080 - 2 * 24) / 4 = 258 px, so the four cells can leave a few pixels unused.
        layoutParams?.width =
            (ScreenUtils().getScreenWidth(context) - 2 * margin) / 4
        holder.dataBinding?.llFunction?.layoutParams = layoutParams

        holder.dataBinding?.item = item

    }

}
