package com.telrotra.library_network.utils

import android.content.Context

class WifiScreenUtils {
    /** Screen width in pixels. */
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
