/*
 * Shows a full-width, wrap-height popup whose only job is to host a RecyclerView bound to the
 * caller's adapter, with any item type. All configuration happens in init, and the popup closes on
 * an outside touch.
 */
package com.privara.customer.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.privara.customer.R

class SpecialPopupWindow(context: Context, adapter: BaseQuickAdapter<*, *>) :
        PopupWindow() {
    var ctx: Context = context

    init {
        //设置点击弹窗外隐藏自身
        isOutsideTouchable = true
        // Being focusable lets Back close the popup, as well as outside taps do.
        isFocusable = true

        height = ViewGroup.LayoutParams.WRAP_CONTENT

        width = ViewGroup.LayoutParams.MATCH_PARENT
        //设置布局
        val contentView = LayoutInflater.from(ctx).inflate(R.layout.special_popup_window, null, false)
        val recy = contentView!!.findViewById<RecyclerView>(com.dorvavel.lib_jpush.R.id.recyclerview)
        //设置弹窗的View
        this.contentView = contentView
        recy.adapter = adapter
    }

}
