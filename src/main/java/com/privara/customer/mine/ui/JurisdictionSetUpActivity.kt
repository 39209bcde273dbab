/*
 * Shows whether the app currently holds camera, location, phone and storage permissions, and sends
 * the user to the system settings page for this app to change them. onResume walks
 * viewModel.permissionsGroups and sets each row's label to "去开启" in orange when the permission is
 * denied, or "已开启" in the dialogCont colour when it is granted. Because this runs on every resume,
 * coming back from system settings refreshes the labels. Every permission row opens the same
 * settings page, and a separate row opens the privacy agreement in PrivacyWebView.
 */
package com.privara.customer.mine.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.apkfuns.logutils.LogUtils
import com.dorvavel.lib_base.TitleView
import com.dorvavel.lib_base.activity.CommonActivity
import com.dorvavel.lib_base.viewmodel.BaseViewModel
import com.dorvavel.lib_common.utils.CommonUtils
import com.dorvavel.lib_webview.PrivacyWebView
import com.privara.customer.R

/**
 *  权限设置页
 */
class JurisdictionSetUpActivity : CommonActivity<BaseViewModel>() {
    override fun initView() {
        super.initView()
    }

    override fun onResume() {
        super.onResume()
        // Paired permissions share one row; a row reads "已开启" only when every permission of its
        // pair in the list is granted.
        for (item in viewModel.permissionsGroups) {
            if (lacksPermission(this, item)) {
                // There is no else branch, so any permission in the list other than the six named
                // here is skipped without changing a label.
                when (item) {
                    //CAMERA 相机
                    Manifest.permission.CAMERA -> {
                        LogUtils.e("没有开启相机权限")
                        findViewById<TextView>(R.id.tv_camera).setText("去开启")
                        findViewById<TextView>(R.id.tv_camera).setTextColor(Color.parseColor("#FA7D0B"))
                    }
                    //定位权限
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION -> {
                        LogUtils.e("没有开启定位权限")
                        findViewById<TextView>(R.id.tv_location).setText("去开启")
                        findViewById<TextView>(R.id.tv_location).setTextColor(Color.parseColor("#FA7D0B"))
                    }
                    //电话权限
                    Manifest.permission.CALL_PHONE -> {
                        LogUtils.e("没有开启电话权限")
                        findViewById<TextView>(R.id.tv_callPhone).setText("去开启")
                        findViewById<TextView>(R.id.tv_callPhone).setTextColor(Color.parseColor("#FA7D0B"))
                    }
                    //读写权限
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                        LogUtils.e("没有开启文件读写权限")
                        findViewById<TextView>(R.id.tv_read_write).setText("去开启")
                        findViewById<TextView>(R.id.tv_read_write).setTextColor(Color.parseColor("#FA7D0B"))
                    }
                }
            } else {
                // This mirrors the denied branch. It is needed because labels are rewritten on
                // each resume, so a permission granted in settings must switch its row back.
                when (item) {
                    //CAMERA 相机
                    Manifest.permission.CAMERA -> {
                        LogUtils.e("开启相机权限")
                        findViewById<TextView>(R.id.tv_camera).setText("已开启")
                        findViewById<TextView>(R.id.tv_camera).setTextColor(ContextCompat.getColor(this, R.color.dialogCont))
                    }
                    //定位权限
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION -> {
                        LogUtils.e("开启定位权限")
                        if (pairGranted(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
                            findViewById<TextView>(R.id.tv_location).setText("已开启")
                            findViewById<TextView>(R.id.tv_location).setTextColor(ContextCompat.getColor(this, R.color.dialogCont))
                        }
                    }
                    //电话权限
                    Manifest.permission.CALL_PHONE -> {
                        LogUtils.e("开启电话权限")
                        findViewById<TextView>(R.id.tv_callPhone).setText("已开启")
                        findViewById<TextView>(R.id.tv_callPhone).setTextColor(ContextCompat.getColor(this, R.color.dialogCont))
                    }
                    //读写权限
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                        LogUtils.e("开启文件读写权限")
                        if (pairGranted(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            findViewById<TextView>(R.id.tv_read_write).setText("已开启")
                            findViewById<TextView>(R.id.tv_read_write).setTextColor(ContextCompat.getColor(this, R.color.dialogCont))
                        }
                    }
                }
            }
        }

    }

    override fun initListener() {
        super.initListener()
        val titleView = findViewById<TitleView>(R.id.titleView)

        back(titleView)



        findViewById<TextView>(R.id.tv_agreement).setOnClickListener {
            // The tap acts only when isFastClick returns true; the same gate is on every row
            // below.
            if (CommonUtils.isFastClick()) {

                //启动携带数据
                val intent = Intent(this, PrivacyWebView::class.java)
                intent.putExtra("url", "https://app.example//portal/h5/#/privacyAgreement")
                intent.putExtra("title", "隐私协议")
                startActivity(intent)
            }
        }

        findViewById<TextView>(R.id.tv_camera).setOnClickListener {
            if (CommonUtils.isFastClick()) {
                // All four permission rows call the same method, because the app-details settings
                // page lists every permission, so no single permission needs its own handling.
                setPermission()

            }
        }

        findViewById<TextView>(R.id.tv_read_write).setOnClickListener {
            if (CommonUtils.isFastClick()) {
                setPermission()

            }
        }
        findViewById<TextView>(R.id.tv_location).setOnClickListener {
            if (CommonUtils.isFastClick()) {
                setPermission()

            }
        }
        findViewById<TextView>(R.id.tv_callPhone).setOnClickListener {
            if (CommonUtils.isFastClick()) {
                setPermission()

            }
        }


    }

    /**
     *  设置权限
     */
    private fun setPermission() {
        //跳转到系统设置权限页面，或者直接跳转到应用权限说明界面
        val intent: Intent = Intent()
        // Starts the settings screen in its own task rather than inside this activity's task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) { // 运行系统在Android 2.3或以上
            // Targets this app's own details page in system settings, identified by a package URI
            // built from packageName.
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            intent.data = Uri.fromParts("package", packageName, null)
        } else if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.FROYO) {
            intent.action = "android.intent.action.VIEW"
            intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails")
            intent.putExtra("com.android.settings.ApplicationPkgName", packageName)
        }

        // When the user returns, onResume runs again and re-reads every permission, so no result
        // needs to be passed back.
        startActivity(intent)

        return
    }

    /**
     * 判断是否有权限
     */

    /** True when every permission of the pair that the list holds is granted. */
    private fun pairGranted(vararg pair: String) =
        viewModel.permissionsGroups.none { it in pair && lacksPermission(this, it) }

    private fun lacksPermission(mContexts: Context, permission: String): Boolean {
        //判断是否具有权限
        return ContextCompat.checkSelfPermission(mContexts, permission) ==
                PackageManager.PERMISSION_DENIED
    }

    /**
     * The row ids used in onResume and initListener must exist in this layout, since calls on a
     * missing view would throw.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_jurisdiction_set_up
    }
}
