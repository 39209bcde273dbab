/*
 * Status bar looks of the shopping part: transparent over the screen, or a plain light bar with
 * dark icons.
 */
package com.dorvavel.lib_common.utils

import android.app.Activity
import android.graphics.Color
import android.view.View
import com.telrotra.library_network.utils.WifiStatusBarUtil

object StatusBarUtil {

    fun transparencyBar(activity: Activity) = WifiStatusBarUtil.transparencyBar(activity)

    fun setStatusBarColor(activity: Activity) {
        activity.window.statusBarColor = Color.WHITE
        activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    fun setStatusBarColorF2F2F2(activity: Activity) {
        activity.window.statusBarColor = Color.parseColor("#F2F2F2")
        activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}
