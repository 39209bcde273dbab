/*
 * Shows one route of the app's H5 pages in a WebView and turns the page's privara links into native
 * actions. The route name from the intent is made into the full address with the token, app type
 * and version. The right-hand header button changes with the page title and with addRightItem
 * commands. Its label decides which screen it opens: another instance of this activity for a
 * report, or a filter screen. The filter result is stored in the start, end and parameter fields.
 * It is then sent into the page through window.onSearch, so the next filter launch starts with the
 * last values.
 */
package com.dorvavel.lib_webview

import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.apkfuns.logutils.LogUtils
import com.dorvavel.lib_base.activity.CommonActivity
import com.dorvavel.lib_base.viewmodel.BaseViewModel
import com.dorvavel.lib_common.utils.AppUtils
import com.dorvavel.lib_common.utils.CommonUtils
import com.dorvavel.lib_common.utils.Utils
import com.dorvavel.lib_network.ShareSetting
import kotlinx.android.synthetic.main.activity_fans_web.*
import org.json.JSONObject

class FansWebActivity : CommonActivity<BaseViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_fans_web
    }

    /**
     * Holds only the route name after initView; initData replaces it with the full address, so
     * initView must run first.
     */
    private var url = ""
    /**
     * Both query fragments start with "&" because they follow the token, and they are passed on to
     * the activities opened from here.
     */
    private val apptype: String = "&apptype=1"
    private var appversion = ""
    /**
     * The last filter values, empty until the filter screen returns once; they are sent back to
     * that screen when it opens again.
     */
    private var startTime = ""
    private var endTime = ""
    private var parameter = ""

    override fun initView() {
        super.initView()
        url = intent.getStringExtra("url").toString()
    }

    override fun initData() {
        super.initData()
        appversion = "&appversion=" + Utils.getVersionName(this)

        // For example, route "fansStatement" and token "T" give the base address followed by
        // "fansStatement?token=T&apptype=1&appversion=" and the version name.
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
                // A missing title or the first fixed title blanks the header. The ranking title
                // also shows the right-hand button with the filter label, which the click handler
                // then acts on.
                if (p1 == null || p1 == "他电"){
                    tv_title.setText("")
                }else{
                    tv_title.setText(p1 )
                    if (p1 == "裂变排行榜"){
                        tv_right.visibility = View.VISIBLE
                        tv_right.setText("筛选")
                    }
                }
            }
        })

        web.setWebViewClient(object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Always returns true: ordinary links are loaded again in this view, and privara
                // links run as commands only while an https app-host page is shown.
                if (url.startsWith("privara")) {
                    if (!isAppPage(view.url)) {
                        return true
                    }
                    try {
                        val uri = Uri.parse(url)
                        when (uri.host) {
                            "back" -> {
                                // Unlike the other WebView screen, the back command steps through
                                // page history before it closes the screen.
                                if (web.canGoBack()) {
                                    web.goBack()
                                }else{
                                    finish()
                                }
                            }
                            "addRightItem" -> {
                                // An empty or missing title hides the button; otherwise the title
                                // becomes its label and selects its action.
                                val rightTitle = uri.getQueryParameter("title") ?: ""
                                LogUtils.e("rightTitle:"+rightTitle)
                                if (rightTitle.isEmpty()){
                                    tv_right.visibility = View.GONE
                                }else{
                                    tv_right.visibility = View.VISIBLE
                                    tv_right.setText(rightTitle)
                                }
                            }
                            "call" -> {//callPhone(number)
                                LogUtils.e(uri.query.toString())
                                // The number is the text after the first "=" in the query, so
                                // "number=123" dials 123.
                                AppUtils.callPhone(this@FansWebActivity, uri.query.toString().split("=")[1])
                            }
                        }
                    } catch (e: Exception) {
                        LogUtils.e(e)
                    }
                } else {
                    view.loadUrl(url)
                }
                LogUtils.e(url)
                return true
            }
        })

        back.setOnClickListener {
            if (web.canGoBack()){
                web.goBack()
            }else{
                finish()
            }
        }
        tv_right.setOnClickListener {
            // Acts only when CommonUtils.isFastClick() returns true, which throttles repeated
            // taps.
            if (CommonUtils.isFastClick()) {
                // The button's current label chooses the action; the two report labels open this
                // same activity on another route, and a label with no match does nothing.
                when(tv_right.text){
                    "粉丝报表" -> {
                        val intent = Intent(this@FansWebActivity, FansWebActivity::class.java)
                        intent.putExtra("url","fansStatement")
                        intent.putExtra("apptype",apptype)
                        intent.putExtra("appversion",appversion)
                        this@FansWebActivity.intent.addCategory(Intent.CATEGORY_DEFAULT)
                        startActivity(intent)
                    }
                    "裂变排行榜" -> {
                        val intent = Intent(this@FansWebActivity, FansWebActivity::class.java)
                        intent.putExtra("url","fissionRanking")
                        intent.putExtra("apptype",apptype)
                        intent.putExtra("appversion",appversion)
                        this@FansWebActivity.intent.addCategory(Intent.CATEGORY_DEFAULT)
                        startActivity(intent)
                    }
                    "筛选" -> {
                        val intent = Intent()
                        intent.setAction("com.concat.fissionScreen")
                        intent.putExtra("startTime",startTime)
                        intent.putExtra("endTime",endTime)
                        intent.putExtra("parameter",parameter)
                        intent.addCategory(Intent.CATEGORY_DEFAULT)
                        // Request code 101 is the one onActivityResult checks to read the chosen
                        // filter.
                        startActivityForResult(intent,101)
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 101 && data != null) {
            // Missing result data leaves the stored values and the page as they were; a missing
            // extra clears its value to an empty string.
            startTime = data?.getStringExtra("startTime")?:""
            endTime = data?.getStringExtra("endTime")?:""
            parameter = data?.getStringExtra("parameter")?:""
            // Non-empty dates get " 00:00:00" appended, so a date D is sent as "D 00:00:00"; empty
            // dates stay empty.
            val parmas = mapOf("parameter" to parameter,
                               "startTime" to  if (startTime == "") "" else startTime +" 00:00:00",
                               "endTime" to   if (endTime == "") "" else endTime +" 00:00:00")
            // The filter goes to the page as a single JSON object argument of window.onSearch; no
            // callback reads the result.
            val json = "window.onSearch(${JSONObject(parmas)})"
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
     * The back key steps back through page history or closes the screen, and always consumes the
     * event; other keys go to the superclass.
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
