/*
 * Handles account cancellation. The sure button opens a confirmation dialog, and only the dialog's
 * no-listener callback asks the view model to send the request. When cancelCode later emits, the
 * saved token is overwritten and the app is exited through WifiActivityManager, where every screen
 * registers. The cancel button just closes this screen.
 */
package com.privara.customer.mine

import android.widget.TextView

import com.dorvavel.lib_base.TitleView
import com.dorvavel.lib_base.activity.CommonActivity
import com.dorvavel.lib_base.dialog.CommonDialog
import com.galleno.lib_base.manager.WifiActivityManager
import com.dorvavel.lib_network.ShareSetting
import com.privara.customer.R
import com.privara.customer.mine.viewmodel.CancellationViewModel

class CancellationActivity : CommonActivity<CancellationViewModel>() {
    override fun initView() {
        super.initView()
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.cancelCode.observe(this) {
            // Runs for any emitted value, and the token is overwritten before
            // WifiActivityManager.exit() is called.
            ShareSetting(this).token = ""
            WifiActivityManager.exit()

        }
    }

    override fun initListener() {
        super.initListener()
        val titleView = findViewById<TitleView>(R.id.titleView)
        back(titleView)
        findViewById<TextView>(R.id.sure).setOnClickListener {

            CommonDialog.Builder(this)
                .setTitle("注销账户")
                .setCont("您正在进行注销账户操作，注销后您的账户将从平台内删除且数据无法恢复，请您慎重选择。")
                .setLeftText("确认注销")
                .setRightText("放弃注销")
                .setListener(object : CommonDialog.Builder.DialogListener {
                    override fun yes() {

                    }

                })
                .setNoListener(object : CommonDialog.Builder.DialogNoListener {
                    // This callback, registered through setNoListener rather than setListener, is
                    // the only place the cancellation request is started.
                    override fun no() {
                        viewModel.getNewData()
                    }
                })
                .show()
        }
        // Leaves without touching the view model or the token.
        findViewById<TextView>(R.id.cancel).setOnClickListener {
            finish()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_cancellation
    }
}
