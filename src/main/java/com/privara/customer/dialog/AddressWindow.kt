/*
 * A full-width popup that shows two vertical lists, one for regions and one for addresses. Both
 * are driven by adapters the caller supplies, so selection handling lives in those adapters.
 * Tapping the linearLayout view closes the popup.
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

class AddressWindow(context: Context, regionadapter: BaseQuickAdapter<TabBean,*>, addressadapter:  BaseQuickAdapter<TabBean,*>): PopupWindow() {

    var ctx: Context? = context;
    var regionadapter: BaseQuickAdapter<TabBean,*>? = regionadapter
    var addressadapter: BaseQuickAdapter<TabBean,*>? = addressadapter
    /**
     * The init block uses the constructor parameters directly; the nullable properties only keep
     * copies for later access.
     */
    init {
        isOutsideTouchable = true
        isFocusable = true
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        // The view is inflated with no parent, so the window's own width and height settings above
        // decide its size.
        val inflate = LayoutInflater.from(ctx).inflate(R.layout.pop_address, null, false)
        contentView = inflate
        inflate.findViewById<LinearLayout>(R.id.linearLayout).setOnClickListener { dismiss() }
        // Each list gets its own vertical LinearLayoutManager, so neither list shares layout state
        // with the other.
        inflate.findViewById<RecyclerView>(R.id.region).run {
            layoutManager = LinearLayoutManager(ctx)
            adapter = regionadapter
        }
        inflate.findViewById<RecyclerView>(R.id.address).run {
            layoutManager = LinearLayoutManager(ctx)
            adapter = addressadapter
        }
    }

}
