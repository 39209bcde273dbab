/*
 * Shows and edits the user's WeChat account. When data loads, it requests banner 4, whose first
 * URL is loaded into a web view, and fetches the current account through customerService. The
 * wxAccount LiveData drives the label and shows a prompt while the account is empty. Each
 * successful fetch also rebuilds changeWxDialog with the current value. Saving from the dialog
 * calls modifyWxAccount, dismisses the dialog and fetches again.
 */
package com.privara.customer.mine

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import com.dorvavel.lib_base.activity.CommonActivity
import com.dorvavel.lib_base.viewmodel.BaseViewModel
import com.dorvavel.lib_network.customerService
import com.dorvavel.lib_webview.X5WebView
import com.privara.customer.R
import com.privara.customer.dialog.ChangeWxDialog

class WeChatChangeActivity:CommonActivity<BaseViewModel>() {
    /**
     * Assigned only after a successful getWeChat, so it always carries the account value from the
     * latest fetch.
     */
    lateinit var changeWxDialog: ChangeWxDialog
    var wxAccount:MutableLiveData<String> = MutableLiveData()

    override fun getLayoutId(): Int = R.layout.activity_wechat_change

    override fun initView() {
        super.initView()
        back(findViewById(R.id.titleView))
    }

    override fun createObserver() {
        super.createObserver()
        wxAccount.observe(this){
            when{
                it.isNullOrEmpty()-> {
                    findViewById<TextView>(R.id.wxName).text = "设置微信好方便您的粉丝联系您"
                }
                else-> {
                    findViewById<TextView>(R.id.wxName).text = it
                }
            }
        }

        viewModel.bannerBean.observe(this){
            it?.firstOrNull()?.imgUrl?.let { it1 -> findViewById<X5WebView>(R.id.web).loadUrl(it1) }
        }

    }

    override fun initData() {
        super.initData()
        viewModel.getBanner(4)
        getWeChat()
    }

    override fun initListener() {
        super.initListener()

        findViewById<ConstraintLayout>(R.id.set_wx_ll).setOnClickListener {
            if (::changeWxDialog.isInitialized) changeWxDialog.show()
        }
    }


    private fun getWeChat(){

        viewModel.launchUI {
            val result = customerService.getWxAccount()
            when {
                // "000000" is treated as success. Any other code is thrown as an exception
                // carrying the response message inside the launchUI block.
                result.code == "000000" -> {
                    wxAccount.value = result.data
                    changeWxDialog = ChangeWxDialog(this@WeChatChangeActivity, wxAccount.value, object : ChangeWxDialog.BottomSureListener{
                        override fun yes(attrName: String) {
                            setWeChat(attrName)
                        }
                    })

                }
                else -> throw Exception(result.msg)
            }
        }
    }


    private fun setWeChat(value:String){
        viewModel.launchSub {
            val result = customerService.modifyWxAccount(value)
            when {
                result.code == "000000" -> {
                    // The dialog is dismissed before re-fetching because getWeChat replaces
                    // changeWxDialog with a new instance. Without this step, the old dialog would
                    // stay on screen with no remaining reference to it.
                    changeWxDialog.dismiss()
                    getWeChat()
                }
                else -> throw Exception(result.msg)
            }
        }
    }
}
