package com.dorvavel.lib_common.utils

import android.content.Context

class ScreenUtils {
    /** Screen width in pixels. */
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
    /** Screen height in pixels. */
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
