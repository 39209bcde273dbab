package com.dorvavel.lib_common.utils

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat
import com.telrotra.library_network.NetWorkManager

/** The installed app's version name, version code and application id. */
object AppUtils {
    @JvmStatic
    fun getVersionName(context: Context): String = NetWorkManager.instance.getVersionName(context) ?: ""

    @JvmStatic
    fun getVersionCode(context: Context): Long =
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))

    @JvmStatic
    fun getApplicationId(context: Context): String = context.packageName
}
