/*
 * Lists WiFi entries and can switch between a default mode and an edit mode. In edit mode
 * (mEditMode differs from STATE_DEFAULT) each row shows a check box that follows the item's
 * isSelect flag and hides llLayout; in default mode the box is hidden and llLayout is shown.
 * setEditMode stores the mode and rebinds every row. Each row's tvBinding button reports the
 * item's id and userId to the listener given to setOnBindingItemClickListener, which must be set
 * before any tap.
 */
package com.ixlenex.customer.merchant.adapter

import android.view.View
import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ixlenex.customer.R
import com.ixlenex.customer.databinding.ItemOperationListBinding
import com.telrotra.library_network.baen.WifiHomeWifiListData
import com.telrotra.library_network.response.WifiBaseListResponse
import com.telrotra.library_network.response.WifiBaseResponse

class WifiOperationListAdapter(data: WifiBaseResponse<WifiBaseListResponse<WifiHomeWifiListData>>?): BaseQuickAdapter<WifiHomeWifiListData, BaseDataBindingHolder<ItemOperationListBinding>>(R.layout.item_operation_list,data?.data?.list), LoadMoreModule {
    private var STATE_DEFAULT: Int = 0

    /**
     * lateinit, so a tap on tvBinding before setOnBindingItemClickListener has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onClickListener: OnBindingItemClickListener

    var mEditMode: Int = STATE_DEFAULT

    override fun convert(
        holder: BaseDataBindingHolder<ItemOperationListBinding>,
        item: WifiHomeWifiListData
    ) {
        holder.dataBinding?.item = item

        // Any value other than 0 counts as edit mode, so 1 and 2 behave the same.
        if (mEditMode != STATE_DEFAULT) {  //编辑模式
            holder.dataBinding?.llCheck?.visibility = View.VISIBLE

            // In edit mode llOperation gets dp_10 margins on both top and bottom; the default
            // branch below sets only the top margin.
            val params = holder.dataBinding?.llOperation?.layoutParams as LinearLayout.LayoutParams
            params.setMargins(0, context.resources.getDimension(com.galleno.lib_base.R.dimen.dp_10).toInt(),0,context.resources.getDimension(com.galleno.lib_base.R.dimen.dp_10).toInt()) //left, top, right, bottom

            holder.dataBinding?.llOperation?.layoutParams  = params

            holder.dataBinding?.ivCheck!!.run {

                if (item.isSelect) {
                    setBackgroundResource(R.mipmap.icon_wifi_operation_select_check)
                } else{
                    setBackgroundResource(R.mipmap.icon_wifi_operation_unselect_check)
                }
            }

            holder.dataBinding?.llLayout?.visibility = View.GONE

        } else {
            holder.dataBinding?.llCheck?.visibility = View.GONE

            val params = holder.dataBinding?.llOperation?.layoutParams as LinearLayout.LayoutParams
            params.setMargins(0, context.resources.getDimension(com.galleno.lib_base.R.dimen.dp_10).toInt(),0,0) //left, top, right, bottom

            holder.dataBinding?.llLayout?.visibility = View.VISIBLE
        }

        holder.dataBinding?.tvBinding?.setOnClickListener {
            // A null id or userId is passed on as an empty string.
            onClickListener.ItemClickListener(item.id?:"", item.userId?:"")
        }

    }

    interface OnBindingItemClickListener{
        fun ItemClickListener(id:String, userId:String)
    }

    fun setEditMode(editMode: Int) {
        mEditMode = editMode
        // Every row must be rebound because convert reads mEditMode again for each item.
        notifyDataSetChanged()
    }

    fun setOnBindingItemClickListener(listener: OnBindingItemClickListener){
        onClickListener = listener
    }

}
