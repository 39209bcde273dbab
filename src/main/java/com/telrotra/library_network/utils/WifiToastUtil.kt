package com.telrotra.library_network.utils

import android.content.Context
import com.dorvavel.lib_common.utils.ToastUtil

/** The wifi part's name for ToastUtil. */
object WifiToastUtil {
    fun showShortToast(context: Context?, msg: String?) = ToastUtil.showShortToast(context, msg)

    fun showShortToastCenter(context: Context?, msg: String?) = ToastUtil.showShortToastCenter(context, msg)

    fun showLongToastCenter(context: Context?, msg: String?) = ToastUtil.showLongToastCenter(context, msg)
}
