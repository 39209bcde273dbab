/*
 * Lists PersonBean names with a firstPinYin letter header. The header shows only on the first row
 * of each letter group, and never on row 0. Each bind reads its row by absoluteAdapterPosition and
 * compares that position with what getPositionForSelection returns for the row's leading
 * character.
 */
package com.ixlenex.customer.personal_center.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ixlenex.customer.R
import com.ixlenex.customer.databinding.ItemSelectProxyListBinding
import com.telrotra.library_network.baen.PersonBean
import java.util.Locale

//代理列表
class SelectProxyAdapter (data: List<PersonBean>? ) : BaseQuickAdapter<PersonBean, BaseDataBindingHolder<ItemSelectProxyListBinding>>(R.layout.item_select_proxy_list, data?.toMutableList()), LoadMoreModule {
    override fun convert(holder: BaseDataBindingHolder<ItemSelectProxyListBinding>, item: PersonBean) {
        val bean=data.get( holder.absoluteAdapterPosition ).firstPinYin
        // firstPinYin must be non-null and non-empty. For example, with A, A, B: row 2 gives 66,
        // the scan returns 2, so B shows; row 1 maps to 0 and hides.
        val  currentPosition=getPositionForSelection(bean!![0].code)

        if (holder.absoluteAdapterPosition != 0 && holder.absoluteAdapterPosition == currentPosition) {
            holder.dataBinding?.tag?.visibility=View.VISIBLE
            holder.dataBinding?.tag?.text=data.get(holder.absoluteAdapterPosition).firstPinYin
        } else {
            holder.dataBinding?.tag?.visibility=View.GONE
        }
        holder.dataBinding?.nickname?.text=data.get(holder.absoluteAdapterPosition).name
    }
    /**
     * Scans from index 0, comparing each upper-cased leading character code with selection. The
     * first match wins, and the result is -1 when none matches.
     */
    fun getPositionForSelection(selection:Int):Int{
        for(i in 0 until data.size){
            val az= data[i].firstPinYin
           if(az!!.uppercase(Locale.getDefault())[0].code==selection){
               return i
           }
        }
        return -1
    }
}
