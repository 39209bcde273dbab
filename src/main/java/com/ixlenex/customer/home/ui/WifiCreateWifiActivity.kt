/*
 * Lets the user create a new WIFI entry, or edit and delete an existing one, chosen by the
 * "createPageType" extra read in initView. In edit mode the view model loads the account, and its
 * observer fills the three fields. The text watchers enable the submit button only while alias and
 * SSID are both filled. The SSID can also come back from WifiSelectWifiActivity through the result
 * launcher. Each successful create, update or delete sets RESULT_OK with "isRefresh" true and
 * finishes, so the caller can reload its list.
 */
package com.ixlenex.customer.home.ui

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

import com.ixlenex.customer.R
import com.ixlenex.customer.dialog.CreateWifiDialog
import com.ixlenex.customer.dialog.NoTitleCountDownWifiDialog
import com.ixlenex.customer.home.viewModel.WifiCreateWifiViewModel
import com.galleno.lib_base.WifiTitleView
import com.galleno.lib_base.activity.WifiCommonActivity
import com.telrotra.library_network.utils.WifiCommonUtils
import com.telrotra.library_network.utils.WifiToastUtil

class WifiCreateWifiActivity : WifiCommonActivity<WifiCreateWifiViewModel>() {

    /**
     * Set only in edit mode, from the "wifiId" extra; deleteWifi uses it, while an update sends
     * the id of the loaded account instead.
     */
    var wifiId: String? = null
    //这里需要一个字段标记当前是创建还是修改 1=创建 2=修改
    var type = -1


    /**
     * Registered as a property initializer so the launcher exists before the activity starts,
     * which registerForActivityResult requires. The tv_select_wifi click uses it.
     */
    private val register =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // 获取从Activity返回的数据
                val data = result.data
                // The field is filled only when the result is RESULT_OK and the "SSID" extra is
                // present. The setText then fires the SSID watcher, which re-evaluates the button
                // state.
                val ssid = data?.getStringExtra("SSID")
                ssid?.let {
                    // 处理返回的数据
                    findViewById<EditText>(R.id.et_wifi_ssid).setText(ssid)
                }
            }
        }

    override fun getLayoutId(): Int = R.layout.activity_create_wifi

    override fun initView() {
        super.initView()
        findViewById<WifiTitleView>(R.id.tv_title).let {
            back(it)
        }

        // Any value other than 1 or 2, including the -1 default when the extra is missing, matches
        // neither branch below, so no title or button text is set.
        type = intent.getIntExtra("createPageType", -1)

        // Turns autofill off for the whole window so the system does not offer saved values for
        // the SSID and password fields. The autofill API exists only from API 26 (O), hence the
        // version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            window.decorView.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
        }

        when (type) {
            1 -> {
                findViewById<WifiTitleView>(R.id.tv_title).midText.text = "创建WIFI"
                findViewById<Button>(R.id.bt_create_wifi).text = "创建WIFI"
                findViewById<Button>(R.id.bt_delete_wifi).visibility = View.INVISIBLE
            }

            2 -> {
                // The update path later uses the id of the loaded account rather than this extra,
                // while delete uses this value.
                wifiId = intent.getStringExtra("wifiId")
                findViewById<WifiTitleView>(R.id.tv_title).midText.text = "管理WIFI"
                findViewById<Button>(R.id.bt_create_wifi).text = "修改WIFI"
                findViewById<Button>(R.id.bt_delete_wifi).visibility = View.VISIBLE
                register(findViewById(R.id.ll_layout))
                // Its answer arrives in wifiUserWifiAccountData, handled in createObserver, which
                // fills the form.
                viewModel.getUserWifiAccount(wifiId)
            }
        }

    }

    override fun createObserver() {
        super.createObserver()
        // After a create, the binding-code screen is started with the new id before this screen
        // finishes. The caller still receives "isRefresh" as true.
        viewModel.createWifiIdData.observe(this) {
            val intent = Intent(this, WifiBindingCodePlateActivity::class.java)
            intent.putExtra("wifiId", it)
            startActivity(intent)
            val intent1=Intent()
            intent1.putExtra("isRefresh",true)
            setResult(Activity.RESULT_OK,intent1)
            finish()
        }
        // A successful update or delete needs no further screen, so it only returns the refresh
        // flag and closes.
        viewModel.upDataWifiData.observe(this) {
            val intent=Intent()
            intent.putExtra("isRefresh",true)
            setResult(Activity.RESULT_OK,intent)
            finish()
        }
        viewModel.deleteWifiData.observe(this) {
            val intent=Intent()
            intent.putExtra("isRefresh",true)
            setResult(Activity.RESULT_OK,intent)
            finish()
        }
        // Filling the fields through setText triggers both watchers, so in edit mode the submit
        // button becomes enabled once alias and SSID arrive non-empty.
        viewModel.wifiUserWifiAccountData.observe(this) {
            findViewById<EditText>(R.id.et_wifi_ssid).setText(it.wifiAccount)
            findViewById<EditText>(R.id.et_wifi_password).setText(it.wifiPassword)
            findViewById<EditText>(R.id.et_wifi_alias).setText(it.wifiName)
        }
    }

    override fun initListener() {
        super.initListener()

        // The alias watcher and the SSID watcher use the same rule: enabled only when both fields
        // are non-empty. The password is never checked, so an empty password is accepted.
        findViewById<EditText>(R.id.et_wifi_alias).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (findViewById<EditText>(R.id.et_wifi_alias).text.toString().isNotEmpty()
                    && findViewById<EditText>(R.id.et_wifi_ssid).text.toString().isNotEmpty()
                ) {
                    btSelect()
                } else {
                    btNoSelect()
                }
            }
        })

        findViewById<EditText>(R.id.et_wifi_ssid).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (findViewById<EditText>(R.id.et_wifi_alias).text.toString().isNotEmpty()
                    && findViewById<EditText>(R.id.et_wifi_ssid).text.toString().isNotEmpty()
                ) {
                    btSelect()
                } else {
                    btNoSelect()
                }
            }
        })

        // Each click action here runs only when WifiCommonUtils.isFastClick() returns true.
        findViewById<Button>(R.id.bt_delete_wifi).setOnClickListener {
            if (WifiCommonUtils.isFastClick()) {
                var canDelete = false
                // Only an exact count of 0 allows the plain prompt. A null account, or any count
                // above zero, falls to the warning dialog.
                if (viewModel.wifiUserWifiAccountData.value?.bindingQrNum == 0) {
                    canDelete = true
                }

                // Both dialogs call deleteWifi with the same wifiId and use a 5-second countdown.
                // They differ only in the title, where the warning one states how many QR code
                // plates will stop working.
                if (canDelete) {
                    NoTitleCountDownWifiDialog.Builder(this)
                        .setTitleText("是否要删除WIFI？")
                        .setLeftText("取消")
                        .setRightText("确认删除")
                        .setDownTimer(5)
                        .setYesListener(object :
                            NoTitleCountDownWifiDialog.Builder.DialogListener {
                            override fun yes() {
                                viewModel.deleteWifi(wifiId)
                            }
                        })
                        .show()
                } else {
                    NoTitleCountDownWifiDialog.Builder(this)
                        .setTitleText("WIFI已绑定${viewModel.wifiUserWifiAccountData.value?.bindingQrNum}个二维码牌，删除WIFI后所有二维码牌将失效，是否删除？")
                        .setLeftText("取消")
                        .setRightText("确认删除")
                        .setDownTimer(5)
                        .setYesListener(object :
                            NoTitleCountDownWifiDialog.Builder.DialogListener {
                            override fun yes() {
                                viewModel.deleteWifi(wifiId)
                            }
                        })
                        .show()
                }
            }
        }

        findViewById<Button>(R.id.bt_create_wifi).setOnClickListener {
            if (WifiCommonUtils.isFastClick()) {

                // These checks repeat the watcher rule as a guard, showing a toast and returning
                // before the confirmation dialog when alias or SSID is empty.
                if (findViewById<EditText>(R.id.et_wifi_alias).text.toString().isEmpty()) {
                    WifiToastUtil.showShortToastCenter(this, "请输入WIFI备注名")
                    return@setOnClickListener
                }

                if (findViewById<EditText>(R.id.et_wifi_ssid).text.toString().isEmpty()) {
                    WifiToastUtil.showShortToastCenter(this, "请选择路由器内WIFI的名称")
                    return@setOnClickListener
                }


                // Type 1 labels the dialog as a create confirmation. Every other value, including
                // -1, is labelled and handled as a modification.
                val rightText = if (type == 1) "确认创建" else "确认修改"

                CreateWifiDialog.Builder(this)
                    .setTitle("请确保WIFI名称和密码正确，否则会连接失败")
                    .setRightText(rightText)
                    .setWifiNameText(findViewById<EditText>(R.id.et_wifi_ssid).text.toString())
                    .setWifiPasswordText(findViewById<EditText>(R.id.et_wifi_password).text.toString())
                    .setYesListener(object : CreateWifiDialog.Builder.DialogListener {
                        // The fields are read again when the user confirms, not when the dialog
                        // opens, so the values sent are the current text.
                        override fun yes() {
                            if (type == 1) {
                                viewModel.createWifi(
                                    findViewById<EditText>(R.id.et_wifi_alias).text.toString(),
                                    findViewById<EditText>(R.id.et_wifi_ssid).text.toString(),
                                    findViewById<EditText>(R.id.et_wifi_password).text.toString()
                                )
                            } else {
                                // The id comes from the loaded account. If that data has not
                                // arrived, null is passed.
                                viewModel.upDataWifi(
                                    id = viewModel.wifiUserWifiAccountData.value?.id,
                                    findViewById<EditText>(R.id.et_wifi_alias).text.toString(),
                                    findViewById<EditText>(R.id.et_wifi_ssid).text.toString(),
                                    findViewById<EditText>(R.id.et_wifi_password).text.toString()
                                )
                            }

                        }
                    })
                    .show()
            }
        }

        findViewById<TextView>(R.id.tv_select_wifi).setOnClickListener {
            if (WifiCommonUtils.isFastClick()) {
                val intent = Intent(this, WifiSelectWifiActivity::class.java)
                register.launch(intent)
            }
        }
    }

    /**
     * Swaps the drawable and the enabled flag together so the button's look always matches whether
     * it can be pressed.
     */
    private fun btSelect() {
        findViewById<Button>(R.id.bt_create_wifi).background =
            ContextCompat.getDrawable(this, R.drawable.bg_button_default1)
        findViewById<Button>(R.id.bt_create_wifi).isEnabled = true
    }

    /**
     * Disables the submit button and gives it the other background whenever alias or SSID is
     * empty.
     */
    private fun btNoSelect() {
        findViewById<Button>(R.id.bt_create_wifi).background =
            ContextCompat.getDrawable(this, R.drawable.bg_button_default3)
        findViewById<Button>(R.id.bt_create_wifi).isEnabled = false

    }
}
