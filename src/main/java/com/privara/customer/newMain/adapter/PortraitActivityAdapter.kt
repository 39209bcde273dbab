/*
 * Binds DataData items into vertically stacked activity cards. It spaces them with a bottom margin
 * and forwards share taps, with the item's id, to a listener the host supplies.
 */
package com.privara.customer.newMain.adapter

import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.dorvavel.lib_network.bean.DataData
import com.privara.customer.R
import com.privara.customer.databinding.ItemPortraitActivityBinding

class PortraitActivityAdapter(data: MutableList<DataData>):
    BaseQuickAdapter<DataData, BaseDataBindingHolder<ItemPortraitActivityBinding>>
    (R.layout.item_portrait_activity, data) {

    override fun convert(holder: BaseDataBindingHolder<ItemPortraitActivityBinding>, item: DataData) {
        holder.dataBinding?.item = item
         val params = holder.dataBinding?.llLayout?.layoutParams as LinearLayout.LayoutParams
        // Every row but the last gets a dp_12 bottom margin; with 3 items, position 2 gives 3 == 2
        // + 1, so the last card sits flush.
        if (data.size == holder.adapterPosition + 1) {
            params.setMargins(0, 0,0, 0)
        } else {
            params.setMargins(0, 0,0, context.resources.getDimension(R.dimen.dp_12).toInt())
        }
        holder.dataBinding?.llLayout?.layoutParams = params
        //转发按钮监听
        holder.dataBinding?.tvShare?.let {
            it.setOnClickListener{
                // The listener must be set before a share tap, because onClickListener is lateinit
                // and reading it unset throws.
                onClickListener.ItemClickListener(item.id)
            }
        }

    }

    lateinit var onClickListener:OnShareItemClickListener
    fun setOnShareItemClickListener(listener: OnShareItemClickListener){
        onClickListener =listener
    }

    interface OnShareItemClickListener{
        fun ItemClickListener(id:Long?)
    }
}
