/*
 * Binds DataData items into a row of image tiles. Each icon is sized as a quarter of the screen
 * width left after fixed insets, and the last tile has no end margin.
 */
package com.privara.customer.newMain.adapter

import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.dorvavel.lib_common.utils.DensityUtil
import com.dorvavel.lib_common.utils.ScreenUtils
import com.dorvavel.lib_network.bean.DataData
import com.privara.customer.R
import com.privara.customer.databinding.ItemQueueActivityBinding

class QueueActivityAdapter(data: MutableList<DataData>):
    BaseQuickAdapter<DataData, BaseDataBindingHolder<ItemQueueActivityBinding>>(R.layout.item_queue_activity, data) {

    override fun convert(holder: BaseDataBindingHolder<ItemQueueActivityBinding>, item: DataData) {

        holder.dataBinding?.item = item
        val params =holder.dataBinding?.ivIcon?.layoutParams as LinearLayout.LayoutParams
        if (data.size == holder.absoluteAdapterPosition +1){
            params.marginEnd =0
        }else{
            params.marginEnd = context.resources.getDimension(R.dimen.dp_5).toInt()
        }
        holder.dataBinding?.ivIcon?.layoutParams =params
        val param = holder.dataBinding?.ivIcon?.layoutParams
        // Width is the screen width less 16dp and 15dp, split four ways with integer division; at
        // 1080px and density 3 that is (1080 - 48 - 45) / 4 = 246, and the height 246 * 1.4635
        // becomes 360.
        param?.width = (ScreenUtils().getScreenWidth(context) - DensityUtil.dp2px(16f) - DensityUtil.dp2px(15f)) /4
        if (param != null) {
            param.height = (param.width * 1.4635).toInt()
        }
        holder.dataBinding?.ivIcon?.layoutParams = param

    }
}
