package com.dorvavel.lib_common.utils

import android.content.Context
import android.view.Gravity
import android.widget.Toast

/** Short and long toasts, at the bottom or in the middle of the screen. Null context or text: none. */
object ToastUtil {

    @JvmStatic
    fun showShortToast(context: Context?, msg: String?) = show(context, msg, Toast.LENGTH_SHORT, false)

    @JvmStatic
    fun showShortToastCenter(context: Context?, msg: String?) = show(context, msg, Toast.LENGTH_SHORT, true)

    @JvmStatic
    fun showLongToast(context: Context?, msg: String?) = show(context, msg, Toast.LENGTH_LONG, false)

    @JvmStatic
    fun showLongToastCenter(context: Context?, msg: String?) = show(context, msg, Toast.LENGTH_LONG, true)

    private fun show(context: Context?, msg: String?, length: Int, center: Boolean) {
        if (context == null || msg.isNullOrEmpty()) return
        val toast = Toast.makeText(context.applicationContext, msg, length)
        if (center) toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }
}
