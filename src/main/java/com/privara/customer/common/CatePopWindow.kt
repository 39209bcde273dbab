/*
 * A full-width popup that inflates pop_cate and shows one vertical list driven by the caller's
 * TabBean adapter. It closes on an outside tap, on back, or on a tap on the linearLayout view.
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
import com.privara.customer.R
import com.privara.customer.menu.viewmodel.TabBean

class CatePopWindow(context: Context,var adapter:BaseQuickAdapter<TabBean,*>) :  PopupWindow() {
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
                // The qualified name is needed here: inside apply, a bare adapter means the
                // RecyclerView's own property, so adapter=adapter would assign that property to
                // itself.
                this.adapter=this@CatePopWindow.adapter
            }
        }
    }
}
