package com.dorvavel.lib_base.emptyui

import android.widget.TextView
import com.dorvavel.lib_base.R
import com.kingja.loadsir.core.LoadService

/** Shows the loading page of a LoadSir-wrapped view. */
fun LoadService<*>.showLoading() = showCallback(LoadingCallback::class.java)

/** Shows the error page, with msg as its text when given. */
fun LoadService<*>.showError(msg: String?) {
    if (msg != null) setCallBack(ErrorCallback::class.java) { _, view ->
        view.findViewById<TextView>(R.id.error_text)?.text = msg
    }
    showCallback(ErrorCallback::class.java)
}
