/*
 * Builds an invite-a-friend screen that fetches a share link and a background descriptor from
 * customerService, then composes a share poster. getData stores both responses in LiveData fields.
 * The observer on imageResultBeam loads the background on a worker thread, draws a QR code and the
 * invitation code onto it, and publishes the result to bitmapTow and the screen. Both share
 * buttons stay disabled until that step finishes, so by then applinkBean and bitmapTow have been
 * set.
 */
package com.privara.customer.mine

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.apkfuns.logutils.LogUtils
import com.bumptech.glide.Glide
import com.dorvavel.lib_base.TitleView
import com.dorvavel.lib_base.activity.CommonActivity
import com.dorvavel.lib_base.viewmodel.BaseViewModel
import com.dorvavel.lib_common.utils.CommonUtils
import com.dorvavel.lib_network.customerService
import com.dorvavel.lib_network.bean.InvitationBackgroundData
import com.dorvavel.lib_network.bean.ShareWxBean
import com.privara.customer.R
import com.privara.customer.common.WxShareUtils
import com.obrador.lib_qrcode.util.CodeUtils

class InviteFriendActivity : CommonActivity<BaseViewModel>() {

    /**
     * Holds the share link response; share_mini passes its webUrl and hdImageData to
     * WxShareUtils.shareWeb.
     */
    var applinkBean: MutableLiveData<ShareWxBean> = MutableLiveData()

    var imageResultBeam: MutableLiveData<InvitationBackgroundData> =
        MutableLiveData<InvitationBackgroundData>()

    /**
     * Poster returned by toConformBitmap; null until the observer's main-thread block runs, and it
     * is what share_poster passes to WxShareUtils.shareImg.
     */
    var bitmapTow: Bitmap? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_invite_friend
    }

    override fun initData() {
        super.initData()
        getData()
    }

    override fun initListener() {
        super.initListener()
        back(findViewById<TitleView>(R.id.titleView))
        // Both buttons start disabled and are re-enabled only in the observer, after the poster is
        // drawn.
        findViewById<TextView>(R.id.share_mini).isEnabled = false
        findViewById<TextView>(R.id.share_poster).isEnabled = false
        val activity = this
        findViewById<TextView>(R.id.share_mini).setOnClickListener {
            // The share runs only when CommonUtils.isFastClick() returns true.
            if (CommonUtils.isFastClick()) {
                WxShareUtils.shareWeb(
                    activity,
                    applinkBean.value?.webUrl,
                    applinkBean.value?.hdImageData
                )
            }
        }
        findViewById<TextView>(R.id.share_poster).setOnClickListener {
            if (CommonUtils.isFastClick()) {
                WxShareUtils.shareImg(activity, bitmapTow)
            }
        }
    }

    override fun createObserver() {
        super.createObserver()
        imageResultBeam.observe(this, Observer {
            // Glide's submit().get() blocks until the image loads, so the download and QR
            // generation run on a separate thread instead of the main thread.
            Thread() {
                //同步加载网络背景图
                var bitmap1 = try {
                    Glide.with(this@InviteFriendActivity)
                        .asBitmap()
                        .load(it.pathApplets)
                        .submit()
                        .get()
                } catch (e: Exception) {
                    LogUtils.e("${e.message}")
                    return@Thread
                }
                //根据链接和尺寸生成二维码
                val bitmap2 = CodeUtils.createQRCode(it.webUrl, it.webUrlSize!!.toInt())
                // View updates and the bitmapTow assignment happen on the main thread, since views
                // may only be touched there.
                runOnUiThread {
                    bitmapTow = toConformBitmap(
                        bitmap1,
                        bitmap2, it.webUrlX!!, it.webUrlY!!, it.codeInviteWorker!!
                    )
                    Glide.with(applicationContext).asBitmap().load(bitmapTow)
                        .into(findViewById<ImageView>(R.id.share_img))
                    // The page background colour comes from the response and falls back to white
                    // when it is null.
                    findViewById<LinearLayout>(R.id.ll_background)
                        .setBackgroundColor(Color.parseColor(it.color ?: "#ffffff"))
                    findViewById<TextView>(R.id.share_mini).isEnabled = true
                    findViewById<TextView>(R.id.share_poster).isEnabled = true
                }
            }.start()
            // This runs right after start() without waiting for the thread, so the loading view
            // hides as soon as the data arrives.
            findViewById<LinearLayout>(R.id.ll_load).visibility = View.GONE
        })
    }

    /**
     * 合成图片：背景图上绘制二维码和邀请码
     */
    private fun toConformBitmap(
        background: Bitmap, foreground: Bitmap, offsetX: Float, offsetY: Float, invitationCode: String
    ): Bitmap? {
        // The result has the background's size. The text baseline sits 65px below the QR code's
        // bottom edge and 5px to its right. For example, a 300px code at (100, 800) puts the text
        // at x=105 with baseline y=1165.
        var bmp: Bitmap? = null
        val bgWidth = background.width
        val bgHeight = background.height
        LogUtils.e("${bgHeight}   ${bgWidth}")
        LogUtils.e("${foreground.height}")
        //创建一个和背景图一样大小的图片
        bmp = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp!!)
        canvas.drawBitmap(background, 0f, 0f, null)
        // The background is drawn first so the QR code lands on top of it.
        canvas.drawBitmap(foreground, offsetX, offsetY, null)
        val paint = Paint()
        paint.color = Color.parseColor("#F5222D")
        paint.textSize = 36f
        canvas.drawText(
            "邀请码：" + invitationCode,
            offsetX + 5,
            offsetY + foreground.height + 65,
            paint
        )
        return bmp
    }

    private fun getData() {
        viewModel.launchUI {
            customerService.getAppletUrl().apply {
                // Continues only when code equals "000000"; otherwise it throws with the server's
                // msg inside launchUI.
                if (code == "000000") {
                    applinkBean.value = data
                    // The background is requested only after the link succeeds, so imageResultBeam
                    // is set only once applinkBean already holds data.
                    customerService.getInvitationBackground().apply {
                        if (code == "000000") {
                            imageResultBeam.value = data
                        } else {
                            throw Exception(msg)
                        }
                    }

                } else {
                    throw Exception(msg)
                }

            }
        }
    }
}
