/*
 * Runs the withdrawal screen: the user picks a preset amount or types one, sees the service fee,
 * binds or changes the WeChat payout account, and submits a withdrawal. initView builds the amount
 * adapter and the two dialogs from the ViewModel's current values. initData asks for fresh data,
 * and the observers in createObserver draw each LiveData result into the views. The amount
 * listeners keep cashMoney current and recompute the fee, and submit runs a fixed chain of checks
 * before applyWithdrawal. The WeChat authorization result arrives through the shared
 * AuthorizeHelper.wxAuthResult, and onDestroy resets it.
 */
package com.privara.customer.mine

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.apkfuns.logutils.LogUtils
import com.dorvavel.lib_base.activity.CommonActivity
import com.dorvavel.lib_base.dialog.CommonDialog
import com.dorvavel.lib_common.utils.CommonUtils
import com.dorvavel.lib_common.utils.ToastUtil
import com.dorvavel.lib_network.ShareSetting
import com.dorvavel.lib_network.UserManager
import com.dorvavel.lib_webview.PrivacyWebView
import com.privara.customer.R
import com.privara.customer.common.AuthorizeHelper
import com.privara.customer.common.Convert
import com.privara.customer.common.WebFunctionManager
import com.privara.customer.dialog.CertificationDialog
import com.privara.customer.dialog.ChangePhoneDialog
import com.privara.customer.dialog.ChangeWxAlertDialog
import com.privara.customer.mine.adapter.WithdrawalAmountAdapter
import com.privara.customer.mine.viewmodel.CashOutViewModel
import com.obrador.lib_imageloader.app.ImageLoaderManager
import kotlinx.android.synthetic.main.activity_cash_out.*

class CashOutActivity : CommonActivity<CashOutViewModel>(), View.OnClickListener {
    // Filled from cashOutBean.wxAccount once that bean arrives; while it stays empty, tapping copy
    // does nothing.
    private var weixin = "" //用来复制
    private lateinit var withdrawalAmountAdapter: WithdrawalAmountAdapter
    // Set by tapping a preset amount or by typing one; it starts empty, so submit only shows the
    // choose-amount toast until one is picked.
    private var cashMoney: String? = ""  //提现金额

    // 实名认证dialog
    private lateinit var certificationDialog: CertificationDialog

    // 绑定手机号dialog
    private lateinit var changePhoneDialog: ChangePhoneDialog


    override fun getLayoutId(): Int {
        return R.layout.activity_cash_out
    }

    override fun initView() {
        super.initView()
        // Without a "phone" extra this is null, and submit then asks the user to bind a phone
        // before withdrawing.
        viewModel.phone = intent.getStringExtra("phone")
        // The adapter takes the list value present at this moment; later lists reach it through
        // the cashOutChooseBean observer.
        withdrawalAmountAdapter = WithdrawalAmountAdapter(viewModel.cashOutChooseBean.value)
        choose_list.layoutManager = GridLayoutManager(this, 3)
        choose_list.adapter = withdrawalAmountAdapter
        // Both dialogs must exist before initListener runs, since it attaches a listener to
        // changePhoneDialog. The certification value passed here is replaced later by
        // setCertification in the observer.
        certificationDialog = CertificationDialog(
            this,
            viewModel,
            viewModel.certificationBean.value
        )
        changePhoneDialog = ChangePhoneDialog(
            this,
            viewModel,
            viewModel.phone
        )

        // 实名认证dialog消失的时候刷新数据
       certificationDialog.setOnDismissListener { viewModel.getNewData() }
    }

    override fun initData() {
        super.initData()
        // Only triggers loading; the observers registered in createObserver render whatever it
        // produces.
        viewModel.getNewData()
    }


    override fun createObserver() {
        super.createObserver()
        // 已实名认证时获取认证信息
        viewModel.isSign.observe(this, { integer ->
            if (integer != null) {
                // Only the value 1 counts as real-name verified, here and in onClick; null or any
                // other value skips fetching the sign info.
                if (integer == 1) {
                    viewModel.getUserSignInfo()
                }
            }
        })

        viewModel.cashOutChooseBean.observe(this, { list ->
            withdrawalAmountAdapter.data.clear()
            // Clearing first, then setList, leaves the grid with exactly the new list and no
            // leftovers from an earlier load.
            withdrawalAmountAdapter.setList(list)
        })

        viewModel.certificationBean.observe(this, { certificationBean ->
            certificationDialog.setCertification(certificationBean)
        })

        viewModel.cashOutBean.observe(this, { cashOutBean ->
            weixin = cashOutBean.wxAccount.toString()
            // Money values from cashOutBean go through Convert.toYuan before they are shown.
            cash_money.text = Convert.toYuan(cashOutBean.money)
            low_cash_price.text = "1.最低" + Convert.toYuan(cashOutBean.lowestMoney) + "元可提现;"
            tv_weixin.text = "客服微信：" + cashOutBean.wxAccount
        })

        // 拿到wxInfoBean
        viewModel.wxInfoBean.observe(this, { wxInfoBean ->
            ImageLoaderManager.getInstance().displayImageForView(wximg, wxInfoBean.wxImgUrl)
            wx_name.text = wxInfoBean.name
            // A null or empty account means no payout WeChat is bound. The label set below is
            // later compared in the auth-result observer to choose add or update, so these strings
            // must match that check exactly.
            if (wxInfoBean.account.isNullOrEmpty()) {
                // 未授权
                now_wx.visibility = View.GONE
                wx_img.setImageResource(R.mipmap.wx_add)
                wx_tv.text = "添加提现微信账号"
            } else {
                // 已授权
                now_wx.visibility = View.VISIBLE
                wx_img.setImageResource(R.mipmap.cash_wx)
                wx_tv.text = "更换微信账号"
            }
        })

        // 监听微信验证结果，以此添加或更换提现微信账号
        AuthorizeHelper.wxAuthResult.observe(this, { authResult ->
            if (authResult.isNullOrEmpty()) {

            } else {
                // The label decides the call: "添加提现微信账号" leads to addWithdrawAccount, and any
                // other label leads to updateWithdrawAccount.
                if (wx_tv.text == "添加提现微信账号") {
                    viewModel.addWithdrawAccount(authResult)
                } else {
                    viewModel.updateWithdrawAccount(authResult)
                }
            }
        })

        // 监听是否设置微信账号返回(绑定微信/提现微信)
        viewModel.wxAccountCode.observe(this, { wxAccountCode ->
            if (wxAccountCode.isNullOrEmpty()) {

            } else {
                //刷新数据
                viewModel.getNewData()
            }
        })

        // 拿到提现返回的提示code
        viewModel.withdrawCode.observe(this, { withdrawCode ->
            ToastUtil.showShortToastCenter(this, "提现成功")
            // Every emission of withdrawCode is handled as a success. The success screen gets the
            // WeChat name, avatar, amount and the fee value at this moment, and finish() keeps
            // Back from returning to this form.
            val intent = Intent(this, CashOutSuccessActivity::class.java)
            intent.putExtra("wxName", viewModel.wxInfoBean.value?.name)
            intent.putExtra("wxImgUrl", viewModel.wxInfoBean.value?.wxImgUrl)
            intent.putExtra("cashOutMoney", Convert.toYuan(cashMoney))
            intent.putExtra("serviceFee", viewModel.serviceFee.value)
            startActivity(intent)
            finish()
        })

        viewModel.serviceFee.observe(this, { serviceFee ->
            service_tv.text = "手续费：￥" +  Convert.toYuan(serviceFee)
        })
    }

    override fun initListener() {
        super.initListener()
        back(titleView)
        change_wx.setOnClickListener(this)
        cash_detail.setOnClickListener(this)
        submit.setOnClickListener(this)

        //点击复制
        tv_copy.setOnClickListener {
            // The copy runs only when CommonUtils.isFastClick() returns true, and only once the
            // service account is known.
            if (CommonUtils.isFastClick()) {
                if (weixin.isNotEmpty()) {
                    CommonUtils.copyMethodNoToast(this, weixin)
                    ToastUtil.showShortToast(this, "复制成功")
                    ShareSetting(this).clipText = weixin
                }
            }
        }

        // 绑定手机号dialog监听器
        changePhoneDialog.setPhoneListener(object :
            ChangePhoneDialog.OnPhoneListener {
            override fun onPhoneListener(newPhone: String) {
                // Updates both the global user and the ViewModel, so the phone check in submit
                // passes without reloading.
                UserManager.instance.getUser()?.phone = newPhone
                viewModel.phone = newPhone
            }
        })

        tv_agreement.setOnClickListener {
            if (CommonUtils.isFastClick()) {
                val intent = Intent(this, PrivacyWebView::class.java)
                intent.putExtra(
                    "url",
                    "https://web.example//app/h5/#/partnerAgreement"
                )

                intent.putExtra("title", "灵活就业合作伙伴协议")
                startActivity(intent)
            }
        }

        withdrawalAmountAdapter.setOnItemClickListener { adapter, view, position ->
        }

        withdrawalAmountAdapter.setOnChildControlsOnClickListener(object :
            WithdrawalAmountAdapter.ChildControlsOnClickListener {
            override fun onClick(position: Int) {
                // For example, tapping position 2 stores that item's value, marks only item 2
                // checked and clears the others, redraws, then recomputes the fee for the new
                // amount.
                cashMoney = withdrawalAmountAdapter.data[position].value
                LogUtils.e("执行了" + position + "  " + cashMoney)
                withdrawalAmountAdapter.data.forEachIndexed { index, i ->
                    i.isChecked = index == position
                }
                // 保持列表刷新
                withdrawalAmountAdapter.setList(withdrawalAmountAdapter.data)
                LogUtils.e(withdrawalAmountAdapter.data)

                cashMoney?.let { viewModel.computeServiceFee(it) }
            }
        })

        withdrawalAmountAdapter.setOnChildControlsOnInputListener(object :
            WithdrawalAmountAdapter.ChildControlsOnInputListener {
            override fun inputText(text: String) {
                LogUtils.e("执行了inputText" + text)
                // Empty text is ignored, so clearing the input keeps the last amount picked or
                // typed.
                if (!TextUtils.isEmpty(text)) {
                    LogUtils.e("执行了inputText" + text)
                    cashMoney = text
                    viewModel.computeServiceFee(text)
                }
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.change_wx -> {// 添加或更换提现微信
                // With no payout account yet, authorization starts at once. Changing an existing
                // account first goes through phone verification, preceded by an alert when the
                // user is real-name verified.
                if (viewModel.wxInfoBean.value?.account.isNullOrEmpty()) {
                    AuthorizeHelper.startAuthWx(this)
                    return
                }

                if (viewModel.isSign.value == 1) {
                    ChangeWxAlertDialog(this, viewModel.certificationBean.value,object: ChangeWxAlertDialog.CertificationSureListener{
                        override fun certificationWxYes() {
                            val intent = Intent(this@CashOutActivity, CashOutPhoneVerifyActivity::class.java)
                            intent.putExtra("phone", viewModel.phone)
                            // onActivityResult ignores this request code, so any RESULT_OK that
                            // comes back starts WeChat authorization.
                            startActivityForResult(intent, 82)
                        }
                    }).show()
                } else {
                    val intent = Intent(this, CashOutPhoneVerifyActivity::class.java)
                    intent.putExtra("phone", viewModel.phone)
                    startActivityForResult(intent, 82)
                }
            }

            R.id.cash_detail -> {
                WebFunctionManager.gotoWeb(this, "withdrawalDetails")
            }

            R.id.submit -> {
                // The checks run in order: agreement, bound phone, real-name status, WeChat
                // account, then amount. The first one that fails shows its prompt and stops the
                // submit.
                if (!agree_cb.isChecked) {
                    ToastUtil.showShortToast(
                        this,
                        "请阅读并同意《灵活就业合作伙伴协议》"
                    )
                    return
                }
                // Confirming the dialog opens the phone-binding dialog, whose listener stores the
                // new number.
                if (viewModel.phone.isNullOrEmpty()) {
                    CommonDialog.Builder(this)
                        .setTitle("")
                        .setCont("请先绑定手机号码再提现")
                        .setListener(object :
                            CommonDialog.Builder.DialogListener {
                            override fun yes() {
                                changePhoneDialog.show()
                            }
                        }).show()
                    return
                }
                // A null status also counts as unverified, and confirming opens the certification
                // dialog; its dismiss listener reloads the data.
                if (viewModel.isSign.value != 1) {
                    CommonDialog.Builder(this)
                        .setTitle("实名未认证")
                        .setCont("当前未通过实名认证，请通过认证后再提现")
                        .setListener(object :
                            CommonDialog.Builder.DialogListener {
                            override fun yes() {
                                certificationDialog.show()
                            }
                        }).show()
                } else if (viewModel.wxInfoBean.value?.account.isNullOrEmpty()) {
                    // Confirming starts WeChat authorization. The result flows through
                    // wxAuthResult into addWithdrawAccount because no account is shown.
                    CommonDialog.Builder(this)
                        .setTitle("微信未授权")
                        .setCont("当前未获取微信授权，请确认授权后再提现")
                        .setListener(object :
                            CommonDialog.Builder.DialogListener {
                            override fun yes() {
                                AuthorizeHelper.startAuthWx(this@CashOutActivity)
                            }
                        }).show()
                } else if (cashMoney!!.isEmpty()) {
                    ToastUtil.showLongToast(this, "请选择提现金额")
                } else {
                    // Reached only when every check has passed and an amount has been chosen.
                    viewModel.applyWithdrawal(cashMoney!!)
                }
            }
        }
    }

    override fun onDestroy() {
        // wxAuthResult is shared LiveData that outlives this screen, and LiveData gives its last
        // value to new observers. Setting an empty string, which the observer ignores, keeps the
        // next instance from re-sending an old authorization result.
        super.onDestroy()
        // 清空微信授权结果
        AuthorizeHelper.wxAuthResult.value = ""
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from phone verification leads on to WeChat authorization; a
        // cancelled one leaves the account unchanged.
        if (resultCode == Activity.RESULT_OK) {
            AuthorizeHelper.startAuthWx(this)
        }
    }
}
