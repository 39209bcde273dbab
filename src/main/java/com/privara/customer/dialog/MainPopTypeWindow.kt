/*
 * Shows a full-width popup, as tall as its content, that lays out the caller's category adapter in
 * a four-column grid. Because the popup is focusable and touchable outside, a tap outside it
 * closes it. A click on the root LinearLayout also dismisses it. The caller keeps and fills the
 * adapter, and the popup only attaches it.
 */
package com.privara.customer.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorvavel.lib_network.bean.SuperCategoryBean
import com.privara.customer.R

/**
 * Description: 首页分类
 */
class MainPopTypeWindow(context: Context, adapter: BaseQuickAdapter<SuperCategoryBean, *>) : PopupWindow() {

     /**
      * The init block reads this field to inflate the layout and to build the grid manager.
      */
     var ctx: Context? = context
     var adapter: BaseQuickAdapter<SuperCategoryBean, *>? = adapter
    init {
        isOutsideTouchable = true
        isFocusable = true
        height = WindowManager.LayoutParams.WRAP_CONTENT
        width = WindowManager.LayoutParams.MATCH_PARENT
        // The view is inflated with no parent, so the popup's own width and height set above
        // decide its size.
        val contentView = LayoutInflater.from(ctx).inflate(R.layout.pop_type, null, false)
        contentView.findViewById<LinearLayout>(R.id.linearLayout).setOnClickListener { dismiss() }
        val recyclerview = contentView.findViewById<RecyclerView>(com.dorvavel.lib_jpush.R.id.recyclerview)
        // The grid uses four columns, so for example nine categories fill three rows, the last
        // holding one item.
        recyclerview.layoutManager = GridLayoutManager(ctx,4)
        recyclerview.setAdapter(adapter)
        this.setContentView(contentView)
    }
}
