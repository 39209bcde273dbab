/*
 * Offers two ways to share text. One launches a single app found by its package name. The other
 * sends text through the system share chooser as plain text. The constructor inputs hide sections:
 * an empty text hides cont_ll, and a false isChooseImg hides img_ll. Both buttons dismiss the
 * dialog after acting.
 */
package com.privara.customer.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import com.privara.customer.R

/**
 *
 *自定义弹窗
 *
 */
class ShareDetailDialog(var mActivity: Activity,var text:String,var isChooseImg:Boolean) : Dialog(mActivity,R.style.shareDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_goods_share)
        val lp=window?.attributes
        val d = window?.windowManager?.defaultDisplay // 获取屏幕尺寸
        val size= Point()
        d?.getSize(size)
        lp?.gravity=Gravity.CENTER //设置居中
        lp?.width=(size.x*0.85).toInt()
        lp?.height=WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes=lp
        // Only an exactly empty string hides the section. Whitespace-only text still shows it.
        if (text.isEmpty()){
            findViewById<LinearLayout>(R.id.cont_ll).visibility=View.GONE
        }
        if (!isChooseImg){
            findViewById<LinearLayout>(R.id.img_ll).visibility=View.GONE
        }

        findViewById<TextView>(R.id.share_to_wx)
            .setOnClickListener {
            // getLaunchIntentForPackage 方法需要填写包名，如果不知道包名的，可以查看Android微信的安装路径
            // /data/data/com.tencent.mm ，这里面的包名就是咯
            val launchIntent =
                mActivity.packageManager.getLaunchIntentForPackage("com.tencent.mm")
            // The lookup returns null when that package is not installed or has no launcher
            // activity. In that case the dialog just closes and nothing is launched.
            if (launchIntent != null) {
                mActivity.startActivity(launchIntent)
            }
            dismiss()
        }
        findViewById<TextView>(R.id.more_share)
            .setOnClickListener {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain" // 纯文本
            // The full constructor text is sent, even when it is empty and its section was hidden.
            intent.putExtra(Intent.EXTRA_TEXT, text)
            // Wrapping the intent in createChooser makes the system show the picker every time
            // instead of using a remembered default app.
            context.startActivity(Intent.createChooser(intent, "sdf"))
            dismiss()
        }
    }

}
