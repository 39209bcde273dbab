/*
 * Shows a poster image decoded from the Base64 data held in url and lets the user save it to the
 * device's media store. The bitmap is decoded once in onCreate. The save button reuses that same
 * instance, so each tap inserts another copy of the same image.
 */
package com.privara.customer.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.BitmapFactory
import android.graphics.Point
import android.os.Bundle
import android.provider.MediaStore
import android.util.Base64
import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.dorvavel.lib_common.utils.ToastUtil
import com.privara.customer.R

/**
 *
 *自定义弹窗
 *
 */
class SharePosterDialog(var mActivity: Activity,var url:String?) : Dialog(mActivity,R.style.shareDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_poster_share)
        val lp=window?.attributes
        val d = window?.windowManager?.defaultDisplay
        val size= Point()
        d?.getSize(size)
        lp?.gravity=Gravity.CENTER //设置居中
        lp?.width=(size.x*0.85).toInt()
        lp?.height=WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes=lp
        val saveTv=findViewById<TextView>(R.id.save)
        val img=findViewById<ImageView>(R.id.img)
        // url 为 Base64 编码的图片数据
        val bitmapArray: ByteArray = Base64.decode(url, Base64.DEFAULT)
        // decodeByteArray returns null when the bytes are not a decodable image, in which case the
        // ImageView is left without a picture.
        val bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.size)
        img.setImageBitmap(bitmap)

        saveTv.setOnClickListener {
            // Each tap creates a new media store entry with the fixed "title" and "description"
            // metadata.
            val saved = MediaStore.Images.Media.insertImage(mActivity.contentResolver, bitmap, "title", "description")
            if (saved != null) {
                ToastUtil.showShortToastCenter(mActivity,"保存成功")
            } else {
                ToastUtil.showShortToastCenter(mActivity,"保存失败")
            }
        }
    }
}
