/*
 * Shows a centered consent dialog with two agreement links and accept and decline buttons, which
 * the user cannot cancel any other way. Declining closes the dialog and ends the whole process.
 * Accepting calls the optional PermissionSureListener and then dismisses. Each link opens
 * PrivacyWebView from the constructor's context, passing "url" and "title" extras for the
 * agreement to load.
 */
package com.privara.customer.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import com.dorvavel.lib_common.utils.DensityUtil
import com.dorvavel.lib_common.utils.ScreenUtils
import com.dorvavel.lib_webview.PrivacyWebView
import com.privara.customer.R
import kotlin.system.exitProcess

/**
 *
 *自定义弹窗
 *
 */
class PermissionDialog(private var mContext: Context,private var sureListener: PermissionSureListener?) : Dialog(mContext,R.style.dialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_permission)
        val lp=window?.attributes
        val d = window?.windowManager?.defaultDisplay // 获取屏幕尺寸
        val size= Point()
        d?.getSize(size)
        lp?.gravity=Gravity.CENTER //设置居中
        // Width is the screen width minus 88dp in pixels. For example, on a 1080px screen where
        // 88dp is 264px the width is 816px, leaving 132px on each side because gravity is
        // centered.
        lp?.width= ScreenUtils().getScreenWidth(context)- DensityUtil.dp2px(88f)
        lp?.height=WindowManager.LayoutParams.WRAP_CONTENT

        // Writing the attributes back to the window is what applies the new size and gravity.
        window?.attributes=lp

        findViewById<TextView>(R.id.leftBtn).setOnClickListener {
            dismiss()
            // Ends the app process right after dismissing, so declining leaves no path into the
            // app.
            exitProcess(0)
        }
        findViewById<TextView>(R.id.rightBtn).setOnClickListener {
            // The listener is told before the dialog closes. With a null listener, accepting only
            // closes the dialog.
            sureListener?.permissionAlertYes()
            dismiss()
        }
        findViewById<TextView>(R.id.trialServiceTv)
            .setOnClickListener {
            val intent = Intent(mContext, PrivacyWebView::class.java)
            intent.putExtra(
                "url",
                "https://portal.example//app/h5/#/userAgreement"
            )
            intent.putExtra("title", "用户协议")
            mContext.startActivity(intent)
        }
        findViewById<TextView>(R.id.YinSiXY)
            .setOnClickListener {
            val intent = Intent(mContext, PrivacyWebView::class.java)
            intent.putExtra(
                "url",
                "https://portal.example//app/h5/#/privacyAgreement"
            )
            intent.putExtra("title","隐私协议")
            mContext.startActivity(intent)
        }
        setCanceledOnTouchOutside(false)
        // Together with the outside-touch flag, this stops taps outside the dialog and the back
        // key from closing it, so only the two buttons can.
        setCancelable(false) //点击空白处Dialog不会dismiss
    }

    interface PermissionSureListener{
        fun permissionAlertYes()
    }
}
