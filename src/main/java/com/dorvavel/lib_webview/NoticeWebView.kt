package com.dorvavel.lib_webview

import android.content.Intent
import android.net.Uri
import com.dorvavel.lib_base.TitleView
import com.dorvavel.lib_base.activity.CommonActivity
import com.dorvavel.lib_base.viewmodel.BaseViewModel

class NoticeWebView : CommonActivity<BaseViewModel>() {

    var url: String? = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_webview
    }

    override fun initView() {
        super.initView()

        findViewById<TitleView>(R.id.titleView).midText.text = "公告详情"

        url = intent.getStringExtra("url")

        if (url?.contains("privara://") == true){
            startActivity(Intent().apply {
                action = "android.intent.action.VIEW"
                data = Uri.parse(url)
            })
            finish()
        }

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
