/*
 * Shows a full-width popup that lists strings through the supplied BaseQuickAdapter in a vertical
 * RecyclerView with dividers. All setup happens in init, so the window is ready to show as soon as
 * it is constructed. It is not focusable, so the window underneath keeps input focus. Taps outside
 * the popup or on its root LinearLayout close it.
 */
package com.privara.customer.dialog

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorvavel.lib_common.utils.ItemDividerUtils
import com.privara.customer.R

class SearchKeyPopWindow(context: Context,adapter: BaseQuickAdapter<String, *>): PopupWindow() {
    var ctx: Context? =context
    var adapter: BaseQuickAdapter<String, *>? =adapter

    init {
        setOutsideTouchable(true)
        isFocusable=false
        softInputMode= WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        // On older Android versions, outside touches only dismiss a PopupWindow that has a
        // background drawable. The empty BitmapDrawable supplies one.
        setBackgroundDrawable(BitmapDrawable())
        var view=LayoutInflater.from(ctx).inflate(R.layout.pop_cate, null, false)
        contentView=view
        width=ViewGroup.LayoutParams.MATCH_PARENT
        height=ViewGroup.LayoutParams.WRAP_CONTENT
        // A tap on this layout area, rather than on a list row, closes the popup the same way an
        // outside tap does.
        view.findViewById<LinearLayout>(R.id.linearLayout)
            .setOnClickListener {
                dismiss()
            }
        var rlv=view.findViewById<RecyclerView>(R.id.recyclerview)
        rlv.addItemDecoration(ItemDividerUtils.verticalDivider(context))
        rlv.layoutManager=LinearLayoutManager(ctx)
        rlv.adapter=adapter
    }
}
