/*
 * Opens a product link in the platform app chosen by platformTypeEnum, and falls back to viewing
 * clickShortUrl when that app is missing. Codes 1, 3 and 4 first ask PackageManager whether the
 * matching package is installed. If it is, they launch with url; otherwise they fire an
 * ACTION_VIEW intent for clickShortUrl. Code 2 is handed to AliManager with no install check here,
 * and null or any other code does nothing.
 */
package com.privara.customer.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

import com.dorvavel.lib_common.expand.BooleanExp
import com.dorvavel.lib_common.expand.Otherwise
import com.dorvavel.lib_common.expand.WithData

class ShoppingAppIntent {

    /**
     * Each branch uses url when the app is present and clickShortUrl only on the fallback; code 2
     * never reads clickShortUrl.
     */
    fun intentToApp(
        context: Activity,
        url: String,
        clickShortUrl: String,
        platformTypeEnum: Int?
    ) {
        if (platformTypeEnum != null && platformTypeEnum == 1) {
            // The install check yields WithData(Unit) after launching, or Otherwise, and the when
            // below opens clickShortUrl only for Otherwise.
            val exp: BooleanExp<Unit> = if (checkHasInstalledJdApp(context)) {
                JdManager().gotoJd(context, url)
                WithData(Unit)
            } else {
                Otherwise
            }
            // The WithData branch only yields Unit, since the launch already happened above; the
            // else branch throws IllegalAccessException for any other BooleanExp subtype.
            when (exp) {
                is Otherwise -> {
                    val intent = Intent().apply {
                        action = Intent.ACTION_VIEW
                        data = Uri.parse(clickShortUrl)
                    }
                    context.startActivity(intent)
                }
                is WithData -> exp.data
                else -> throw IllegalAccessException()
            }
        } else if (platformTypeEnum != null && platformTypeEnum == 2) {
            AliManager().intiopenByUrl(context, url)
        } else if (platformTypeEnum != null && platformTypeEnum == 3) {
            val exp: BooleanExp<Unit> = if (checkHasInstalledPddApp(context)) {
                // The installed app is reached only through an ACTION_VIEW intent on url; which
                // app handles that intent is left to the system.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                context.startActivity(intent)
                WithData(Unit)
            } else {
                Otherwise
            }
            when (exp) {
                is Otherwise -> {
                    val intent = Intent().apply {
                        action = Intent.ACTION_VIEW
                        data = Uri.parse(clickShortUrl)
                    }
                    context.startActivity(intent)
                }
                is WithData -> exp.data
                else -> throw IllegalAccessException()
            }
        } else if (platformTypeEnum != null && platformTypeEnum == 4) {
            // Same flow as code 3, gated on checkHasInstalledVipApp.
            val exp: BooleanExp<Unit> = if (checkHasInstalledVipApp(context)) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                context.startActivity(intent)
                WithData(Unit)
            } else {
                Otherwise
            }
            when (exp) {
                is Otherwise -> {
                    val intent = Intent().apply {
                        action = Intent.ACTION_VIEW
                        data = Uri.parse(clickShortUrl)
                    }
                    context.startActivity(intent)
                }
                is WithData -> exp.data
                else -> throw IllegalAccessException()
            }
        }

    }

    /**
     * 检查手机上是否安装了拼多多app
     */
    private fun checkHasInstalledPddApp(context: Context): Boolean {
        // getPackageInfo throws NameNotFoundException when the package is absent, so reaching
        // return true means it is installed; GET_GIDS only selects extra data, and the result is
        // discarded.
        val packageManager = context.packageManager
        // Any RuntimeException from the lookup is also treated as not installed, so the caller
        // falls back to clickShortUrl.
        try {
            packageManager.getPackageInfo(
                "com.xunmeng.pinduoduo",
                PackageManager.GET_GIDS
            )
            return true
        } catch (e: PackageManager.NameNotFoundException) {
            return false
        } catch (e: RuntimeException) {
            return false
        }
    }

    /**
     * 检查手机上是否安装了唯品会app
     */
    private fun checkHasInstalledVipApp(context: Context): Boolean {
        // Same lookup as checkHasInstalledPddApp with a different package name; either exception
        // yields false.
        val packageManager = context.packageManager
        try {
            packageManager.getPackageInfo(
                "com.achievo.vipshop",
                PackageManager.GET_GIDS
            )
            return true
        } catch (e: PackageManager.NameNotFoundException) {
            return false
        } catch (e: RuntimeException) {
            return false
        }
    }

    /**
     * 检查手机上是否安装了京东app
     */
    private fun checkHasInstalledJdApp(context: Context): Boolean {
        // Same lookup for the package used by code 1; false leads intentToApp to view
        // clickShortUrl.
        val packageManager = context.packageManager
        try {
            packageManager.getPackageInfo(
                "com.jingdong.app.mall",
                PackageManager.GET_GIDS
            )
            return true
        } catch (e: PackageManager.NameNotFoundException) {
            return false
        } catch (e: RuntimeException) {
            return false
        }
    }
}
