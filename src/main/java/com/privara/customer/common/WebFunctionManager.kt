/*
 * Builds explicit intents for two web view activities and starts them from the caller's activity.
 * One carries a page url with optional selection and interval extras; the other carries a url and
 * a page title.
 */
package com.privara.customer.common

import android.app.Activity
import android.content.Intent
import com.apkfuns.logutils.LogUtils
import com.dorvavel.lib_webview.PrivacyWebView
import com.dorvavel.lib_webview.ReceiptWebView

object WebFunctionManager {

    fun gotoWeb(activity: Activity, url:String, selectType:String? = "", intervalTime: Int? = null ){
        LogUtils.e(intervalTime)
        val intent = Intent(activity,ReceiptWebView::class.java)
        intent.putExtra("url","${url}")
        intent.putExtra("selectType", selectType)
        // The interval is sent as a ready-made query fragment, so a null interval becomes the text
        // "&intervalTime=null" and is not left out.
        intent.putExtra("intervalTime","&intervalTime=${intervalTime}")
        activity.startActivity(intent)
    }

    fun gotoAgreement(activity: Activity, url:String, title: String){
        val intent = Intent(activity, PrivacyWebView::class.java)
        intent.putExtra("url","$url")
        intent.putExtra("title","$title")
        activity.startActivity(intent)
    }

}
