/*
 * Hosts a full-screen WebView for one route of the app's H5 pages and connects the page to native
 * screens. The route name arrives in the launch intent and is turned into a full address in
 * initData, with the stored token and the app type and version. Links with the privara scheme act
 * as commands, but only while the current page is an app page. The commands close the screen, open
 * other screens or show the right-hand button. A result from the records screen is passed back
 * into the page as a JavaScript call.
 */
package com.dorvavel.lib_webview

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.apkfuns.logutils.LogUtils
import com.dorvavel.lib_base.activity.CommonActivity
import com.dorvavel.lib_base.viewmodel.BaseViewModel
import com.dorvavel.lib_common.utils.StatusBarUtil
import com.dorvavel.lib_common.utils.Utils
import com.dorvavel.lib_network.ShareSetting
import com.dorvavel.lib_network.UserManager
import kotlinx.android.synthetic.main.activity_cash_task.*
import org.json.JSONObject

class CashTaskActivity : CommonActivity<BaseViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_cash_task
    }

    /**
     * Holds only the route name after initView; initData replaces it with the full address, so
     * initView must run first.
     */
    private var url = ""

    /**
     * Each query fragment starts with "&" because it follows the token parameter; both are also
     * forwarded to ReceiptWebView.
     */
    private val apptype:String = "&apptype=1"
    private var appversion = ""

    override fun initView() {
        super.initView()
        StatusBarUtil.transparencyBar(this)
        url = intent.getStringExtra("url").toString()
    }

    override fun initData() {
        super.initData()
        appversion = "&appversion=" + Utils.getVersionName(this)

        // For example, route "task", token "T" and version "1.2.0" give the base address followed
        // by "task?token=T&apptype=1&appversion=1.2.0".
        url = "https://app.example//app/h5/#/" +
                url + "?token=" + ShareSetting(this).token +
                apptype + appversion
        web.loadUrl(url)
    }


    override  fun initListener(){
        super.initListener()
        web.setWebChromeClient(object : WebChromeClient() {
            override fun onReceivedTitle(p0: WebView?, p1: String?) {
                super.onReceivedTitle(p0, p1)
                Log.e("title", p1.toString())
                // A missing title or this one fixed title leaves the header blank; any other title
                // is shown as it is.
                if (p1 == null || p1 == "他电"){
                    tv_title.setText("")
                }else{
                    tv_title.setText(p1 )
                }
            }
        })

        web.setWebViewClient(object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Always returns true, so the WebView never navigates by itself: other links are
                // loaded again in the same view, and privara links are never loaded.
                if (url.startsWith("privara")) {
                    // A command is ignored unless the page now shown uses https on the app host.
                    if (!isAppPage(view.url)) {
                        return true
                    }
                    try {
                        val uri = Uri.parse(url)
                        Log.e("TAG", "scheme:" + uri.scheme)
                        Log.e("TAG", "host:" + uri.host)
                        // The host part of the link names the command; unknown hosts do nothing.
                        when (uri.host) {
                            "back" -> {
                                finish()
                            }
                            "openInvite" -> {
                                val intent = Intent()
                                intent.setAction("com.concat.inviteFriend")
                                intent.addCategory(Intent.CATEGORY_DEFAULT)
                                startActivity(intent)
                            }
                            "addRightItem" -> {
                                // Only the button's visibility changes here; its label stays as it
                                // was.
                                val rightTitle = uri.getQueryParameter("title") ?: ""
                                if (rightTitle.isEmpty()){
                                    tv_right.visibility = View.GONE
                                }else{
                                    tv_right.visibility = View.VISIBLE
                                }
                            }
                            "openMoneyCollectionRecord" -> {
                                val intent = Intent(this@CashTaskActivity,ReceiptWebView::class.java)
                                intent.putExtra("url","moneyCollectionRecord")
                                intent.putExtra("apptype",apptype)
                                intent.putExtra("appversion",appversion)
                                startActivity(intent)
                            }
                            "openWithdraw" -> {
                                val intent = Intent()
                                intent.setAction("com.concat.cashOut")
                                intent.putExtra("phone",UserManager.instance.getUser()!!.phone)
                                intent.addCategory(Intent.CATEGORY_DEFAULT)
                                startActivity(intent)
                            }
                        }
                    } catch (e: Exception) {
                        Log.e("TAG", "command failed: $url", e)
                    }
                } else {
                    view.loadUrl(url)
                }
                // Every link that passed the app-page check is logged, whether it was a command or
                // a page load.
                Log.e("tag", url)
                return true
            }
        })


        // The header back button steps back through the page history first and closes the screen
        // only when there is no history left.
        back.setOnClickListener {
            if (web.canGoBack()){
                web.goBack()
            }else{
                finish()
            }
        }
        // Request code 101 is the one onActivityResult checks when the records screen returns.
        tv_right.setOnClickListener {
            val intent = Intent(this@CashTaskActivity,ReceiptWebView::class.java)
            intent.putExtra("url","historicalActivity")
            intent.putExtra("apptype",apptype)
            intent.putExtra("appversion",appversion)
            this@CashTaskActivity.intent.addCategory(Intent.CATEGORY_DEFAULT)
            startActivityForResult(intent,101)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtils.e(requestCode)
        LogUtils.e(resultCode)
        if (requestCode == 101) {
            // With no result data the id is empty; an id of "7" produces
            // window.handelRefreshOperatorRewards({"activityId":"7"}).
            val activityId = data?.getStringExtra("activityId")?:""
            val parmas = mapOf("activityId" to activityId)
            val json = "window.handelRefreshOperatorRewards(${JSONObject(parmas)})"
            LogUtils.e(json)
            web.evaluateJavascript(json, null)
        }
    }

    private fun isAppPage(pageUrl: String?): Boolean {
        // A null address counts as not an app page; otherwise the scheme and host must match
        // exactly.
        val page = Uri.parse(pageUrl ?: return false)
        return page.scheme == "https" && page.host == "app.example"
    }

    /**
     * The hardware back key follows the same rule as the header button and consumes the event;
     * other keys go to the superclass.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (web.canGoBack()) {
                web.goBack()
            }else{
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
