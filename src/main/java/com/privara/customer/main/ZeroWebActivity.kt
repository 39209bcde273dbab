/*
 * Hosts a web page in a WebView and handles custom "privara" links from that page. The initial
 * address is built from h5Base, the url path and the stored token. A "purchase" link either starts
 * a purchase check or, for users without a bound third platform, a login flow. The checkCode
 * response code then decides which dialog or toast appears. A "share" link decodes a base64 image
 * into the shared bitmap field before asking for share data, and the shareImg observer later
 * passes that bitmap to the share dialog, so the order matters. The Back key walks the web history
 * before it closes the activity.
 */
package com.privara.customer.main

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import android.util.Log
import android.view.KeyEvent
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.Observer
import com.dorvavel.lib_base.activity.CommonActivity
import com.dorvavel.lib_base.dialog.CommonDialog
import com.dorvavel.lib_common.utils.ToastUtil
import com.dorvavel.lib_network.ShareSetting
import com.dorvavel.lib_network.UserManager
import com.privara.customer.R
import com.privara.customer.common.AliManager
import com.privara.customer.dialog.GoodsShareDialog
import com.privara.customer.dialog.ZeroNoCheckDialog
import com.privara.customer.main.viewmodel.ZeroPurchaseViewModel
import kotlinx.android.synthetic.main.activity_webview.*

class ZeroWebActivity : CommonActivity<ZeroPurchaseViewModel>() {
    // Written by the share link handler and read by the shareImg observer; it is null until a
    // share link has been decoded.
    var bitmap: Bitmap? = null
    // Route path placed after the "#/" of the initial page address.
    var url: String = "newcomerFree"
    var shareImg: String = ""
    private val h5Base: String = "https://h5.shop.example"

    // True only when the page is https and its host equals h5Base's host; a null url, plain http
    // or any other host gives false.
    private fun isH5Page(pageUrl: String?): Boolean {
        if (pageUrl == null) return false
        val page = Uri.parse(pageUrl)
        return page.scheme == "https" && page.host == Uri.parse(h5Base).host
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_webview
    }

    override fun initView() {
        super.initView()
    }

    override fun createObserver() {
        super.createObserver()
        // The response code picks the reaction: two codes open a confirm dialog whose yes button
        // starts a different coupon request, one opens ZeroNoCheckDialog, and any other shows the
        // response message as a toast.
        viewModel.checkCode.observe(this, Observer { response ->
            when (response.code) {
                "000000" -> {
                    CommonDialog.Builder(this)
                        .setTitle("温馨提示")
                        .setLeftText("再想一想")
                        .setRightText("立即领取")
                        .setCont("“红包今天24点前有效”请尽快使用")
                        .setListener(object : CommonDialog.Builder.DialogListener {
                            override fun yes() {
                                viewModel.getZeroGoodsCouponUrl()
                            }
                        })
                        .show()
                }
                "514061" -> {
                    ZeroNoCheckDialog(this).show()
                }
                "514063" -> {
                    CommonDialog.Builder(this)
                        .setTitle("重复领取")
                        .setLeftText("再想一想")
                        .setRightText("立即购买")
                        .setCont("当前商品已领取红包，请使用后再次领取")
                        .setListener(object : CommonDialog.Builder.DialogListener {
                            override fun yes() {
                                viewModel.getHistoryZeroGoodsCouponUrl()
                            }
                        })
                        .show()
                }
                else -> {
                    ToastUtil.showShortToastCenter(this, response.msg)
                }
            }
        })

        // Uses whatever bitmap the most recent share link left, which may be null.
        viewModel.shareImg.observe(this) {
            GoodsShareDialog(
                this@ZeroWebActivity,
                it,
                bitmap
            ).show()
        }

        // Both coupon links are opened through AliManager, as on the free-purchase list screen.
        viewModel.zeroCouponUrlBean.observe(this) {
            AliManager().intiopenByUrl(this, it.giftMoneyUrl)
        }

        viewModel.zeroLinkBean.observe(this) {
            AliManager().intiopenByUrl(this, it.giftMoneyUrl)
        }
    }

    override fun initData() {
        super.initData()
        // The token from ShareSetting goes into the query after the hash route, so the default
        // address ends in "#/newcomerFree?token=" plus the token.
        web.loadUrl("${h5Base}//shop/h5/#/${url}?token=${ShareSetting(this).token}")
    }

    override fun initListener() {
        super.initListener()
        back(titleView)

        // The right title text opens the detail list screen.
        titleView.setRightTextOnClickListener {
            startActivity(
                Intent(
                    this,
                    ZeroPurchaseDetailActivity::class.java
                )
            )
        }

        web.setWebViewClient(object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String
            ): Boolean {
                //截取实现我们定义的协议之后的操作
                if (url.startsWith("privara")) {
                    // Custom links are acted on only while the WebView is showing the https H5
                    // host; otherwise they are dropped, and true still keeps the WebView from
                    // loading them.
                    if (!isH5Page(view.url)) {
                        return true
                    }
                    // Any exception from parsing, indexing or decoding is caught silently, and the
                    // link still counts as handled.
                    try {
                        val uri = Uri.parse(url)
                        Log.e("TAG", "query:" + uri.query)
                        Log.e("TAG", "scheme:" + uri.scheme)
                        Log.e("TAG", "host:" + uri.host)
                        when (uri.host) {
                            "purchase" -> {
                                // Parameters are read by position and key names are not checked;
                                // for example, "num=2&skuId=88" gives num "2" and skuId "88".
                                val num =
                                    uri.query.toString().split("&").get(0).split("=").get(1)
                                val skuId =
                                    uri.query.toString().split("&").get(1).split("=").get(1)
                                viewModel.skuId = skuId
                                viewModel.platformTypeEnum = num.toInt()
                                // Users whose bindThirdPlatform is 1 check the purchase at once;
                                // others go through AliManager's login, whose callback result is
                                // handed to thirdPlatform.
                                if (UserManager.instance.getUser()?.bindThirdPlatform == 1) {
                                    viewModel.checkPurchase(skuId, num.toInt())
                                } else {
                                    AliManager().apply {
                                        this.showLogin(
                                            this@ZeroWebActivity,
                                            viewModel.skuId,
                                            viewModel.skuId
                                        ) {
                                            viewModel.thirdPlatform(it)
                                        }
                                    }
                                }

                            }
                            "share" -> {
                                // Takes the text after the first '=' and then after the first
                                // comma, so "img=data:image/png;base64,AAAA" yields "AAAA".
                                val bitmapStr =
                                    uri.query.toString().split("=").get(1).split(",").get(1)
                                var b = Base64.decode(bitmapStr, Base64.DEFAULT);
                                // decodeByteArray returns null when the bytes are not an image,
                                // and the share dialog then gets a null bitmap.
                                bitmap = BitmapFactory.decodeByteArray(b, 0, b.size);
                                viewModel.getGoodsShare()
                            }
                        }

                    } catch (e: java.lang.Exception) {
                    }
                } else {
                    // Ordinary links load in the same WebView; the true returned below says the
                    // link was handled here.
                    view.loadUrl(url);
                }
                return true
            }
        })
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean { // Check if the key event was the Back button and if there's history
        // Back goes through the web history first, and it closes the activity only when the
        // WebView has no page to return to.
        if (keyCode == KeyEvent.KEYCODE_BACK && web.canGoBack()) {
            web.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
