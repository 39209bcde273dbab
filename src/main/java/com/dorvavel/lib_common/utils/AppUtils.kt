package com.dorvavel.lib_common.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.pm.PackageInfoCompat
import com.telrotra.library_network.NetWorkManager

/** The installed app's version name, version code and application id; dialling a number. */
object AppUtils {
    @JvmStatic
    fun getVersionName(context: Context): String = NetWorkManager.instance.getVersionName(context) ?: ""

    @JvmStatic
    fun getVersionCode(context: Context): Long =
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))

    @JvmStatic
    fun getApplicationId(context: Context): String = context.packageName

    /** Opens the dialler with the number filled in. */
    @JvmStatic
    fun callPhone(context: Context?, phone: String) {
        context?.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
    }
}

/** The web screens read the version name as Utils.getVersionName. */
typealias Utils = AppUtils
