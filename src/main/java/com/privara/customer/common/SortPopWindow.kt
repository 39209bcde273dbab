/*
 * A full-width popup that shows the caller's SortType adapter in one vertical list. It reuses
 * pop_cate, so that layout must keep its linearLayout and recyclerview ids. It closes on an
 * outside tap, on back, or on a tap on linearLayout.
 */
package com.privara.customer.common

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorvavel.lib_network.bean.SortType
import com.privara.customer.R

class SortPopWindow(context: Context,var adapter:BaseQuickAdapter<SortType,*>) :  PopupWindow() {
    var ctx=context
    init {
        isOutsideTouchable = true
        isFocusable = true
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.MATCH_PARENT
        val contentView= LayoutInflater.from(context).inflate(R.layout.pop_cate,null,false)
        contentView.apply {
            setContentView(this)


            contentView.findViewById<LinearLayout>(R.id.linearLayout).apply {
                setOnClickListener {
                    dismiss()
                }
            }

            findViewById<RecyclerView>(R.id.recyclerview).apply {
                layoutManager=LinearLayoutManager(ctx)
                // The name is qualified so that the popup's adapter, not the RecyclerView's own
                // property, is the one assigned.
                this.adapter=this@SortPopWindow.adapter
            }
        }
    }
}
