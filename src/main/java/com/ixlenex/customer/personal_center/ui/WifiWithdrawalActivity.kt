/*
 * Drives a withdrawal screen: the view model loads withdrawal info, and the observer fills in the
 * balance labels and switches between the bind-WeChat and replace-WeChat rows. Binding runs WeChat
 * authorization, and the code it posts to AuthorizeHelper.wxAuthResult goes to
 * withdrawAccountChange, whose success triggers a reload. Replacing first sends a verification
 * code, then opens the code screen through the register launcher, whose result either restarts
 * authorization or reloads the info. Submitting must pass several checks against the loaded info
 * before setApply, and success opens the result screen and closes this one.
 */
package com.ixlenex.customer.personal_center.ui

import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

import com.apkfuns.logutils.LogUtils
import com.dorvavel.lib_webview.PrivacyWebView
import com.ixlenex.customer.R
import com.ixlenex.customer.dialog.ReplaceWechatWifiDialog
import com.ixlenex.customer.partner.ui.WifiVerificationCodeActivity
import com.ixlenex.customer.personal_center.viewModel.WifiWithdrawalViewModel
import com.ixlenex.customer.wifiUtils.AuthorizeHelper
import com.ixlenex.customer.wifiUtils.Convert.Companion.toYuan
import com.ixlenex.customer.wifiUtils.WifiUserManager
import com.galleno.lib_base.activity.WifiCommonActivity
import com.galleno.lib_base.dialog.WifiCommonDialog
import com.telrotra.library_network.utils.WifiCommonUtils
import com.telrotra.library_network.utils.WifiToastUtil

import kotlinx.android.synthetic.main.activity_withdrawal.*

import kotlin.math.roundToInt

/**
 * 提现
 */
class WifiWithdrawalActivity : WifiCommonActivity<WifiWithdrawalViewModel>(){

    override fun getLayoutId(): Int {
        return R.layout.activity_withdrawal
    }

    override fun initView() {
        super.initView()
        register(nestedScrollView)
        back(tv_title)
        // The hint is sized to dp_13 as an absolute pixel size (dip=false), apart from the text
        // size used for typed amounts.
        val ss = SpannableString("请输入提现金额")
        //重点在这行，设置指定位置文字的大小
        ss.setSpan(AbsoluteSizeSpan(resources.getDimension(com.galleno.lib_base.R.dimen.dp_13).roundToInt(), false), 0, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        et_amount_money.hint = ss
    }

    override fun initData() {
        super.initData()
        // First load; later successes call getNewData again so the observer redraws with fresh
        // data.
        viewModel.getNewData()
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.withdrawalInfoData.observe(this){
            it.withdrawAbleAmount.toYuan().apply {
                tv_withdrawable_amount.text = this
            }
            it.withdrawingAmount.toYuan().apply {
                tv_amount_in_withdrawal.text = this
            }
            it.minAmount.toYuan().apply {
                tv_min_withdrawal.text = "1.最低${this}元可提现"
            }
            // A null or empty payNickName means no withdrawal WeChat is bound, so only the bind
            // row shows; otherwise the replace row shows with the nickname.
            if(it.payNickName.isNullOrEmpty()){
                ll_banding_wx.visibility = View.VISIBLE
                ll_replace_wx.visibility = View.GONE
            }else{
                ll_banding_wx.visibility = View.GONE
                ll_replace_wx.visibility = View.VISIBLE
                tv_wx_nickname.text = it.payNickName
            }
        }
        // wxAuthResult is shared and keeps its last value, so empty codes are skipped; onDestroy
        // resets it to empty so a later screen does not resubmit an old code.
        AuthorizeHelper.wxAuthResult.observe(this){ code ->
            if(code.isNotEmpty()){
                LogUtils.e(code)
                // Falls back to an empty phone when there is no current user.
                viewModel.withdrawAccountChange(code , 1 , WifiUserManager.instance.getUser()?.phone ?: "")
            }
        }
        viewModel.withdrawAccountChangeSuccess.observe(this){
            viewModel.getNewData()
        }
        // Once the change code is sent, the verification screen gets the phone from the loaded
        // info and type 1, and its result comes back to register.
        viewModel.sendWithdrawAccountChangeCodeSuccess.observe(this){
            val intent = Intent(this , WifiVerificationCodeActivity::class.java)
            intent.putExtra("phone", viewModel.withdrawalInfoData.value?.phone ?: "")
            intent.putExtra("type", 1)
            register.launch(intent)
        }
        // The amount is read from the field when success arrives, so it reflects whatever the
        // field holds at that moment.
        viewModel.setApplySuccess.observe(this){
            startActivity(Intent(this, WifiWithdrawalSuccessfulActivity::class.java).apply {
                putExtra("money" , et_amount_money.text.toString())
            })
            finish()
        }
    }



    /**
     * Declared as a property so the launcher is registered before the activity starts, as the
     * result API requires; both the verification and authentication screens report back here.
     */
    private val register =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Result code 200 restarts WeChat authorization and 201 reloads the info; any other
            // code is ignored.
            if (it.resultCode == 200) {
                AuthorizeHelper.startAuthWx(this)
            }else if(it.resultCode == 201){
                viewModel.getNewData()
            }
        }

    override fun initListener() {
        super.initListener()
        et_amount_money.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Empty text disables the submit button and any text enables it; the click handler
            // still repeats the empty check.
            override fun afterTextChanged(s: Editable?) {
                if(et_amount_money.text.toString().isNotEmpty()){
                    btSelect()
                }else{
                    btNoSelect()
                }
            }
        })

        tv_agreement.setOnClickListener {
            if (WifiCommonUtils.isFastClick()) {
                startActivity(Intent(this, PrivacyWebView::class.java).apply {
                    putExtra("url" , "https://h5.wifi-app.example//app/h5/#/partnerAgreement")
                    putExtra("title" , "灵活就业合作伙伴协议")
                })
            }
        }

        // Replaces any filters set earlier on the field; returning null keeps the typed input, and
        // returning an empty string drops it.
        et_amount_money.filters = arrayOf(object : InputFilter {
            override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
                //首位输入小数点时自动补0
                if (source == "." && dest.toString().isEmpty()){
                    return "0."
                }
                /**
                 * 验证小数位精度是否正确
                 */
                if (dest.toString().contains(".")){
                    val index = dest.toString().indexOf(".", 0, false)
                    // cuts holds the point and everything after it, e.g. dest "12.3" gives ".3"
                    // (length 2), so the input is accepted.
                    val cuts = dest.toString().substring(index)
                    // With two decimals already present, e.g. "12.34" gives ".34" (length 3),
                    // every further character after the point is rejected, capping the amount at
                    // two decimal places.
                    if (cuts.length == 3 && dstart > index){
                        return ""
                    }
                }
                return null
            }
        })

        tv_title.setRightTextOnClickListener {
            if (WifiCommonUtils.isFastClick()) {
                startActivity(Intent(this, WifiWithdrawalRecordActivity::class.java))
            }
        }

        /**
         * 绑定微信
         */
        ll_banding_wx.setOnClickListener {
            // The authorization code arrives later through wxAuthResult, observed in
            // createObserver.
            AuthorizeHelper.startAuthWx(this)
        }


        /**
         * 更换提现微信
         */
        tv_wx_replace.setOnClickListener {
            ReplaceWechatWifiDialog.Builder(this).apply {
                setNameText(viewModel.withdrawalInfoData.value?.realName ?: "")
                setIdText(viewModel.withdrawalInfoData.value?.idCard ?: "")
                setLeftText("取消")
                setRightText("确认更换")
                // Confirming only sends the change code; the switch itself happens after the
                // verification screen returns 200 and authorization yields a new code.
                setYesListener(
                    object : ReplaceWechatWifiDialog.Builder.DialogListener {
                        override fun yes() {
                            viewModel.sendWithdrawAccountChangeCode(viewModel.withdrawalInfoData.value?.phone ?: "")
                        }
                    }
                )
                show()
            }
        }

        /**
         * 提现
         */
        bt_withdrawal.setOnClickListener {
            // Continues only when WifiCommonUtils.isFastClick() returns true; otherwise the tap is
            // dropped without feedback.
            if (!WifiCommonUtils.isFastClick()) {
                return@setOnClickListener
            }
            if(!agree_cb.isChecked){
                WifiToastUtil.showShortToastCenter(this , "请阅读并同意《灵活就业合作伙伴协议》")
                return@setOnClickListener
            }
            // Checks run in order: agreement, bound WeChat, real-name status, non-empty amount,
            // minimum amount; the first failure shows a toast or dialog and stops.
            if(TextUtils.isEmpty(viewModel.withdrawalInfoData.value?.payNickName)){
                WifiToastUtil.showShortToastCenter(this , "请先添加提现微信号")
                return@setOnClickListener
            }
            // Only hasRealNameProve equal to 1 counts as verified; missing info or any other value
            // leads to the authentication dialog.
            val isApped = viewModel.withdrawalInfoData.value?.hasRealNameProve == 1

            if(!isApped){
                WifiCommonDialog.Builder(this)
                    .setTitle("实名未认证")
                    .setCont("当前未通过实名认证，请认证通过后再提现")
                    .setLeftText("取消")
                    .setRightText("去认证")
                    .setListener(
                        object : WifiCommonDialog.Builder.DialogListener{
                            override fun yes() {
                                // The authentication screen gets type 1, and its result returns to
                                // register just like the verification flow.
                                register.launch(Intent(this@WifiWithdrawalActivity, WifiAuthenticationActivity::class.java).apply {
                                    putExtra("type" , 1)
                                })
                            }
                        }
                    )
                    .show()
                return@setOnClickListener
            }

            if(et_amount_money.text.toString().isEmpty()){
                WifiToastUtil.showShortToastCenter(this , "提现金额不能为空")
                return@setOnClickListener
            }
            // minAmount is compared as loaded, not passed through toYuan as in the label, and 0.0
            // is used when no info has been loaded.
            if(et_amount_money.text.toString().toDouble() < (viewModel.withdrawalInfoData.value?.minAmount ?: 0.0).toString().toDouble()){
                WifiToastUtil.showShortToastCenter(this , "最低提现金额为${viewModel.withdrawalInfoData.value?.minAmount}")
                return@setOnClickListener
            }
            viewModel.setApply(et_amount_money.text.toString())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared authorization code; see the wxAuthResult observer.
        AuthorizeHelper.wxAuthResult.value = ""
    }


    /**
     * Enabled look and state, used while the amount field has text.
     */
    private fun btSelect(){
        bt_withdrawal.background = ContextCompat.getDrawable(this, R.drawable.bg_button_default1)
        bt_withdrawal.isEnabled = true
    }

    /**
     * Disabled look and state, used while the field is empty; until the first text change the
     * button keeps whatever state the layout gives it.
     */
    private fun btNoSelect(){
        bt_withdrawal.background = ContextCompat.getDrawable(this, R.drawable.bg_button_default3)
        bt_withdrawal.isEnabled = false
    }

}
