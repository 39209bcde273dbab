/*
 * A full-width popup that shows one vertical list of tab entries, driven by an adapter the caller
 * supplies. Tapping the linearLayout view dismisses it, and the caller's adapter decides what a
 * picked item does.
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
import com.privara.customer.R
import com.privara.customer.menu.viewmodel.TabBean

class CatePopWindow(context: Context, adapter: BaseQuickAdapter<TabBean,*>): PopupWindow() {

    var ctx: Context? = context;
    var adapter: BaseQuickAdapter<TabBean,*>? = adapter
    init {

        isOutsideTouchable = true
        isFocusable = true
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        val inflate = LayoutInflater.from(ctx).inflate(R.layout.pop_cate, null, false)
        contentView = inflate
        inflate.findViewById<LinearLayout>(R.id.linearLayout).setOnClickListener { dismiss() }
        inflate.findViewById<RecyclerView>(R.id.recyclerview).run {
            layoutManager = LinearLayoutManager(ctx)
            // The right side is the constructor parameter, which wins over the RecyclerView's own
            // adapter member inside run.
            this.adapter = adapter
        }

    }

}
