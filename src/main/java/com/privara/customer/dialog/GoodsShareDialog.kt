/*
 * Shows a full-screen bottom dialog that displays the image of a ZeroShareBean and offers three
 * actions plus cancel, each ending in dismiss. The first action hands a bitmap of imageUrl to
 * WxShareUtils.shareImg. The second passes a fixed message followed by msgUrl to
 * CommonUtils.copyMethod. The third saves a bitmap to the device image store through MediaStore
 * and shows a toast.
 */
package com.privara.customer.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.dorvavel.lib_common.utils.CommonUtils
import com.dorvavel.lib_common.utils.ToastUtil
import com.dorvavel.lib_network.bean.ZeroShareBean
import com.privara.customer.R
import com.privara.customer.common.WxShareUtils
import com.obrador.lib_imageloader.app.ImageLoaderManager

/**
 * Description: 商品分享弹窗
 */
class GoodsShareDialog(
        private val mContext: Activity,
        private val img:ZeroShareBean,
        private val bitmap: Bitmap? ) : Dialog(mContext, R.style.bottomDialogTheme) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_bottom_share)
        window?.setGravity(Gravity.BOTTOM) // 此处可以设置dialog显示的位置
        // Both sizes are MATCH_PARENT, so the window covers the screen and the layout itself
        // places the visible sheet.
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
        ImageLoaderManager.getInstance().displayImageForView(findViewById<ImageView>(R.id.zero_img),img.imageUrl)
        // This bitmap is fetched once at creation and reused by the save action, while the share
        // action fetches its own when clicked.
        val bt = WxShareUtils.returnBitMap(img.imageUrl,null)
        findViewById<TextView>(R.id.wx_chat).setOnClickListener {
            Thread { WxShareUtils.shareImg(mContext,
                    WxShareUtils.returnBitMap(img.imageUrl,null)) }.start() // 微信分享-图片
            dismiss()
        }
        findViewById<TextView>(R.id.wx_link).setOnClickListener {
            //复制分享文案及链接
            CommonUtils.copyMethod(mContext, "在吗？我发现一个免单福利，戳这就能领取！"+img.msgUrl)
            dismiss()
        }
        findViewById<TextView>(R.id.wx_picture).setOnClickListener {
            // The image is stored with the title "zero" and the given description.
            if (MediaStore.Images.Media.insertImage(mContext.contentResolver,bt,"zero","description") != null) {
                ToastUtil.showShortToastCenter(mContext,"图片保存成功")
            }
            dismiss()
        }

        // This id comes from a different R class than the layout's other ids.
        findViewById<TextView>(com.ixlenex.customer.R.id.cancel).setOnClickListener {
            dismiss()
        }
    }


}
