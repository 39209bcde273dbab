/*
 * Shows the signed-in user's profile and opens the screens that change each part of it. onResume
 * requests the user data, and the observer fills in the name, phone, reward percent and
 * authentication label. Changing the password first requests a code for the displayed phone with
 * type 7. Its success observer then opens the verification screen with type 3. Logging out clears
 * stored login data and returns result code 200 to the caller.
 */
package com.ixlenex.customer.personal_center.ui

import android.content.Intent
import com.ixlenex.customer.R
import com.ixlenex.customer.partner.ui.WifiVerificationCodeActivity
import com.ixlenex.customer.personal_center.viewModel.WifiPersonalSettingsViewModel
import com.ixlenex.customer.wifiUtils.LogInUtils
import com.galleno.lib_base.activity.WifiCommonActivity
import com.telrotra.library_network.utils.WifiCommonUtils
import kotlinx.android.synthetic.main.activity_personal_settings.*

class WifiPersonalSettingsActivity : WifiCommonActivity<WifiPersonalSettingsViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_personal_settings
    }

    override fun initView() {
        super.initView()
        back(tv_title)
        register(ll_layout)
    }

    //初始化数据
    override fun onResume() {
        super.onResume()
        // Fetching here instead of in initView reloads the profile every time a child screen
        // closes and this one resumes.
        viewModel.getUserData()
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.wifiUserDetailsData.observe(this) {
            //获取个人信息成功
            tv_name.text = it.name ?: ""
            tv_phone.text = it.phone ?: ""
            tv_proportion.text = it.rewardPercent ?: ""
            // Only an authentication value of 0 shows 未认证; every other value shows 重新认证.
            tv_authentication.text = if (it.authentication == 0) "未认证" else "重新认证"
        }
        //修改密码验证码获取成功
        viewModel.getVerificationCodeSuccess.observe(this) {
            val intent = Intent(this, WifiVerificationCodeActivity::class.java)
            intent.putExtra("type", 3)
            intent.putExtra("phone", tv_phone.text.toString())
            startActivity(intent)
        }
    }

    override fun initListener() {
        super.initListener()
        //修改密码
        ll_modify_password.setOnClickListener {
            if (WifiCommonUtils.isFastClick()) {
                // The phone number is read from tv_phone, so it is empty until the user data has
                // loaded.
                viewModel.getVerificationCode(
                        tv_phone.text.toString(),
                        7
                )
            }
        }

        //修改手机号码
        tv_phone.setOnClickListener {
            if (WifiCommonUtils.isFastClick()) {
                startActivity(Intent(this, WifiModifyPhoneActivity::class.java))
            }
        }

        //修改姓名
        ll_modify_name.setOnClickListener {
            if (WifiCommonUtils.isFastClick()) {
                val intent = Intent(this, WifiModifyNameActivity::class.java)
                intent.putExtra("name", tv_name.text.toString())
                startActivity(intent)
            }
        }

        //修改身份认证
        ll_modify_authentication.setOnClickListener {
            if (WifiCommonUtils.isFastClick()) {
                val intent = Intent(this, WifiAuthenticationActivity::class.java)
                intent.putExtra("type", 0)
                // Both extras come from the last loaded profile. Before it loads, they fall back
                // to empty strings.
                intent.putExtra("name", viewModel.wifiUserDetailsData.value?.nameAuthentication ?: "")
                intent.putExtra("idNo", viewModel.wifiUserDetailsData.value?.idNo ?: "")
                startActivity(intent)
            }
        }

        //退出登录
        bt_out_login.setOnClickListener {
            if (WifiCommonUtils.isFastClick()) {
                // Login data is removed before result 200 is set and the screen finishes.
                LogInUtils.removeLogInData(this)
                setResult(200, Intent())
                finish()
            }
        }
    }
}
