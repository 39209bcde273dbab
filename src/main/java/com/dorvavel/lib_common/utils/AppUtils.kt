package com.dorvavel.lib_common.utils

import android.content.Context

/** The installed app's version name, version code and application id. */
object AppUtils {
    @JvmStatic
    fun getVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    @JvmStatic
    fun getVersionCode(context: Context): Long =
        context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode

    @JvmStatic
    fun getApplicationId(context: Context): String = context.packageName
}
