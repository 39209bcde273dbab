/*
 * Loads the url extra in an X5WebView with the title bar text taken from the title extra. When url
 * is missing nothing is loaded, and a missing title leaves the title bar empty.
 */
package com.dorvavel.lib_webview

import com.dorvavel.lib_base.TitleView
import com.dorvavel.lib_base.activity.CommonActivity
import com.dorvavel.lib_base.viewmodel.BaseViewModel

class PrivacyWebView : CommonActivity<BaseViewModel>() {

    var url: String? = ""
    var title: String? = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_webview
    }

    override fun initView() {
        super.initView()

        url = intent.getStringExtra("url")
        title = intent.getStringExtra("title")
        findViewById<TitleView>(R.id.titleView).midText.text = title

    }

    override fun initData() {
        super.initData()

        url?.apply {
            findViewById<X5WebView>(R.id.web).loadUrl(this)
        }
    }

    override fun initListener() {
        super.initListener()

        back(findViewById(R.id.titleView))
    }
}
