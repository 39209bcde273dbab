/*
 * Shows the invoice list H5 page in an X5WebView, building its address from a route, the stored
 * login token and optional query fragments passed as extras. The title bar follows the page
 * titles. Both the title bar's left icon and the hardware back key walk back through the page
 * history before the screen is closed.
 */
package com.dorvavel.lib_webview

import android.view.KeyEvent
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.dorvavel.lib_base.TitleView
import com.dorvavel.lib_base.activity.CommonActivity
import com.dorvavel.lib_base.viewmodel.BaseViewModel
import com.dorvavel.lib_network.ShareSetting

class ReceiptWebView : CommonActivity<BaseViewModel>() {

    var url: String? = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_webview
    }

    override fun initView() {
        super.initView()
        findViewById<TitleView>(R.id.titleView).midText.text = "发票列表"

        // The route becomes an H5 address as on the other web screens, with the query fragments
        // the caller hands on (app type and version, the rebate interval, or the selectType choice).
        url = "https://app.example//app/h5/#/" + intent.getStringExtra("url") + "?token=" + ShareSetting(this).token +
                (intent.getStringExtra("apptype") ?: "") + (intent.getStringExtra("appversion") ?: "") +
                (intent.getStringExtra("intervalTime") ?: "") + (intent.getStringExtra("selectType") ?: "")

    }

    override fun initData() {
        super.initData()

        url?.apply {
            findViewById<X5WebView>(R.id.web).loadUrl(this)
        }
    }

    override fun initListener() {
        super.initListener()

        findViewById<X5WebView>(R.id.web).webChromeClient = object : WebChromeClient() {

            override fun onReceivedTitle( view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // A title that is contained in the current page address is not shown, so the
                // previous text stays. If the view is null the check does not match and the text
                // is set to null.
                if (title != null){
                    if (view?.url?.contains(title) != true){
                        findViewById<TitleView>(R.id.titleView).midText.text = view?.title
                    }
                }

            }
        }

        // The left icon steps back in the web history while there is any, and closes the screen
        // only on the first page.
        findViewById<TitleView>(R.id.titleView).setLeftImageOnClickListener {
            if (findViewById<X5WebView>(R.id.web).canGoBack()){
                findViewById<X5WebView>(R.id.web).goBack()
            }else{
                finish()
            }
        }
    }

    /**
     * The back key is consumed only when the web view can go back; otherwise the default handling
     * applies.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && findViewById<X5WebView>(R.id.web).canGoBack()){
            findViewById<X5WebView>(R.id.web).goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
