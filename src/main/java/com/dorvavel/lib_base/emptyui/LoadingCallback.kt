/*
 * LoadSir loading state that inflates layout_loading and loads the img_loading drawable into its
 * imgs view with Glide. It does this both when the view is created and on a reload event.
 */
package com.dorvavel.lib_base.emptyui

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.dorvavel.lib_base.R
import com.kingja.loadsir.callback.Callback

class LoadingCallback: Callback() {
    override fun onCreateView(): Int {
        return  R.layout.layout_loading
    }

    override fun onViewCreate(context: Context?, view: View?) {
        super.onViewCreate(context, view)
        val loadingImg = view?.findViewById<ImageView>(R.id.imgs)
        loadingImg?.let {
            // Glide needs a non-null context here, so a null context with an existing image view
            // throws.
            Glide.with(context!!).load(R.drawable.img_loading).into(loadingImg)
        }
    }

    override fun onReloadEvent(context: Context?, view: View?): Boolean {
        val loadingImg = view?.findViewById<ImageView>(R.id.imgs)
        loadingImg?.let {
            Glide.with(context!!).load(R.drawable.img_loading).into(loadingImg)
        }
        return true
    }
}
