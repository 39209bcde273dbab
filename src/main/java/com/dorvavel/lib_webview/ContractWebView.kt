/*
 * Shows a contract page in an X5WebView. The address comes from the contractPicUrl extra and loads
 * once the views are set up. A PDF address from the pdfUrl extra is kept for the download button,
 * which is hidden but, when tapped, hands that address to whatever app handles ACTION_VIEW.
 */
package com.dorvavel.lib_webview

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.dorvavel.lib_base.TitleView
import com.dorvavel.lib_base.activity.CommonActivity
import com.dorvavel.lib_base.viewmodel.BaseViewModel

class ContractWebView : CommonActivity<BaseViewModel>() {

    var url: String? = ""
    var pdfUrl: String? = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_webview
    }


    /**
     * The secure flag is added before the base class builds the screen, so the contract cannot be
     * captured in screenshots or shown in the recent apps preview.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        super.initView()
        findViewById<TitleView>(R.id.titleView).midText.text = "查看合同"

        url = intent.getStringExtra("contractPicUrl")
        pdfUrl = intent.getStringExtra("pdfUrl")
        findViewById<TextView>(R.id.downLoad).visibility = View.GONE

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

        findViewById<TextView>(R.id.downLoad).setOnClickListener {
            val url =
                Uri.parse(pdfUrl)
            val intent = Intent(Intent.ACTION_VIEW, url)
            startActivity(intent)
        }
    }
}
