/*
 * Binds each DataData to the fixed menu row layout and widens its menu container so five items fit
 * across the screen.
 */
package com.privara.customer.newMain.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.dorvavel.lib_common.utils.ScreenUtils
import com.dorvavel.lib_network.bean.DataData
import com.privara.customer.R
import com.privara.customer.databinding.ItemFixedBinding

class FixedItemAdapter(data: MutableList<DataData>) :
    BaseQuickAdapter<DataData, BaseDataBindingHolder<ItemFixedBinding>>(
        R.layout.item_fixed,
        data
    ) {

    override fun convert(holder: BaseDataBindingHolder<ItemFixedBinding>, item: DataData) {
        holder.dataBinding?.item = item
        val params: ViewGroup.LayoutParams? = holder.dataBinding?.llMenu?.layoutParams
        val value = context.resources.getDimension(R.dimen.dp_8).toInt()
        // Width is (screen width minus value) / 5 with integer division. For example, a
        // 1080 px screen and a 40 px margin give 208 px per item.
        params?.width = ((ScreenUtils().getScreenWidth(context)) - value) / 5
        holder.dataBinding?.llMenu?.layoutParams = params
    }
}
