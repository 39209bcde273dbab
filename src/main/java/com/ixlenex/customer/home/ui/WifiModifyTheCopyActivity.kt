/*
 * Edits the four texts printed on a Wi-Fi QR code: a top title and content and a bottom title and
 * content. initView stores the record ids from the intent in the view model and fills the four
 * fields from the intent's extras, using an empty string when an extra is missing. On submit, the
 * titles are checked first and then the contents, and updateWifiQrCodeText runs only when all four
 * fields are non-empty. A success signal returns RESULT_OK and closes the screen.
 */
package com.ixlenex.customer.home.ui

import android.content.Intent
import android.widget.Button
import android.widget.EditText
import androidx.lifecycle.Observer
import com.ixlenex.customer.R
import com.ixlenex.customer.home.viewModel.WifiSystemQrCodeViewModel
import com.galleno.lib_base.activity.WifiCommonActivity
import com.telrotra.library_network.utils.WifiCommonUtils
import com.telrotra.library_network.utils.WifiToastUtil

/**
 * 修改文案
 */
class WifiModifyTheCopyActivity : WifiCommonActivity<WifiSystemQrCodeViewModel>() {
    override fun getLayoutId() = R.layout.activity_wifi_modify_the_copy

    override fun initView() {
        super.initView()
        back(findViewById(R.id.tv_title))
        // The ids are kept in view model LiveData rather than passed to updateWifiQrCodeText,
        // which receives only the four texts.
        viewModel.id.value = intent.getStringExtra("id")
        viewModel.wifiQrCodeId.value = intent.getStringExtra("wifiQrCodeId")
        findViewById<EditText>(R.id.et_top_title).setText(intent.getStringExtra("topTitle") ?: "")
        findViewById<EditText>(R.id.et_top_content).setText(
            intent.getStringExtra("topContent") ?: ""
        )
        findViewById<EditText>(R.id.et_bottom_title).setText(
            intent.getStringExtra("bottomTitle") ?: ""
        )
        findViewById<EditText>(R.id.et_bottom_content).setText(
            intent.getStringExtra("bottomContent") ?: ""
        )
    }

    override fun initListener() {
        super.initListener()
        findViewById<Button>(R.id.bt_submit).setOnClickListener {
            if (WifiCommonUtils.isFastClick()) {
                // The titles are checked before the contents. So an empty bottom title shows the
                // title toast even if a content field is also empty, and the content toast appears
                // only once both titles are filled. isNotEmpty counts spaces, so a field holding "
                // " passes.
                if (findViewById<EditText>(R.id.et_top_title).text.isNotEmpty() && findViewById<EditText>(
                        R.id.et_bottom_title
                    ).text.isNotEmpty()
                ) {
                    if (findViewById<EditText>(R.id.et_top_content).text.isNotEmpty() && findViewById<EditText>(
                            R.id.et_bottom_content
                        ).text.isNotEmpty()
                    ) {
                        viewModel.updateWifiQrCodeText(
                            findViewById<EditText>(R.id.et_top_title).text.toString(),
                            findViewById<EditText>(R.id.et_top_content).text.toString(),
                            findViewById<EditText>(R.id.et_bottom_title).text.toString(),
                            findViewById<EditText>(R.id.et_bottom_content).text.toString()
                        )
                    } else {
                        WifiToastUtil.showShortToastCenter(this, "正文不能为空")
                    }
                } else {
                    WifiToastUtil.showShortToastCenter(this, "标题不能为空")
                }
            }
        }
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.updateWifiQrCodeTextSuccess.observe(this, Observer {
            WifiToastUtil.showShortToastCenter(this, "修改成功")
            // The result carries no extras; the caller only learns that the texts were changed.
            setResult(RESULT_OK, Intent())
            finish()
        })
    }
}
