/*
 * Shows a centered dialog 85% of the screen wide that displays the image at url through
 * ImageLoaderManager. Tapping the image starts ZeroPurchaseActivity and dismisses the dialog. The
 * view with the id save only dismisses it. url is read once in onCreate, so it must be set before
 * the dialog is first shown.
 */
package com.privara.customer.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import com.privara.customer.R
import com.privara.customer.main.ZeroPurchaseActivity
import com.obrador.lib_imageloader.app.ImageLoaderManager

/**
 * Description: 首页分享弹窗
 */
class MainShareDialog(private val mActivity: Activity, var url: String?) : Dialog(mActivity,
        R.style.shareDialog
) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_main_zero)
        val layoutParams = window?.attributes
        val d = window?.windowManager?.defaultDisplay // 获取屏幕尺寸
        val p = Point()
        d?.getSize(p)
        layoutParams?.gravity = Gravity.CENTER

        // The width comes from the screen width: on a screen 1080 px wide, 1080 × 0.85 = 918 px.
        layoutParams?.width = (p.x * 0.85).toInt() // 宽度可据实际情况变化
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = layoutParams
        // This id comes from another R class, and the view here serves as the close control.
        val closes = findViewById<ImageView>(com.ixlenex.customer.R.id.save)
        val image = findViewById<ImageView>(R.id.image)
        ImageLoaderManager.getInstance().displayImageFor10View(image,url)
        image.setOnClickListener {
            val intent = Intent(mActivity, ZeroPurchaseActivity::class.java)
            mActivity.startActivity(intent)
            // The activity is started before the dismiss, so the dialog closes as the new screen
            // opens.
            this.dismiss()
        }
        closes.setOnClickListener {
            this.dismiss()
        }
    }


}
