/*
 * Shows a full-width popup listing SortType items through the adapter the caller passes in, as a
 * vertical list. All setup runs in init, in this order: touch flags, size, inflating the layout
 * and setting it as the content, then wiring the list. The caller only has to show the popup, and
 * a click on the layout's linearLayout closes it.
 */
package com.privara.customer.dialog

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

class SortPopWindow(context: Context, adapter: BaseQuickAdapter<SortType, *>) :
        PopupWindow() {
    var ctx: Context = context
    var adapter: BaseQuickAdapter<SortType, *> = adapter

    init {
        //设置点击弹窗外隐藏自身
        isOutsideTouchable = true
        // Focusable lets the popup take key events such as Back, so the user can close it without
        // choosing.
        isFocusable = true

        height = ViewGroup.LayoutParams.WRAP_CONTENT

        width = ViewGroup.LayoutParams.MATCH_PARENT
        //设置布局
        val contentView = LayoutInflater.from(ctx).inflate(R.layout.pop_cate, null, false)
        val linearLayout = contentView.findViewById<LinearLayout>(R.id.linearLayout)
        // Any tap that reaches this container and is not taken by a child view closes the popup.
        linearLayout.setOnClickListener {
            dismiss()
        }
        //设置弹窗的View
        this.contentView = contentView

        // The list is looked up only after the content view is set, and its id comes from the
        // lib_jpush module's R class.
        val recy = contentView!!.findViewById<RecyclerView>(com.dorvavel.lib_jpush.R.id.recyclerview)
        recy.layoutManager = LinearLayoutManager(ctx)
        recy.adapter = adapter
    }

}
