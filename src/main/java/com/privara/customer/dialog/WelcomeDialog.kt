/*
 * Shows a full-screen launch ad dialog with a countdown and closes it on its own when the
 * countdown ends. onCreate sets up the window, then runs a main-thread coroutine that fetches the
 * ad settings, picks an image from Glide's cache or a fallback, and starts a CountDownTimer. Both
 * the skip click and the timer's end post totalCountdown on the "isClipboard" LiveEventBus
 * channel, call onDismiss with true and dismiss the dialog.
 */
package com.privara.customer.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.apkfuns.logutils.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dorvavel.lib_network.ShareSetting
import com.dorvavel.lib_network.getApiService
import com.jeremyliao.liveeventbus.LiveEventBus
import com.privara.customer.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * 欢迎页面广告
 */
class WelcomeDialog(context: Context?, @JvmField var onDismiss: onListener?) : Dialog(context!!, R.style.dialog) {
    // 跳过倒计时
    var skipCountdown = 0L
    // 总倒计时
    var totalCountdown = 0L

    /**
     * Called with true whenever the dialog closes, whether the user skipped or the timer ran out.
     */
    public interface onListener{
         fun onDismiss(isDismiss:Boolean)
    }



    init {
        // The cast throws unless the context is an Activity, and a null context has already failed
        // at context!! in the constructor.
        setOwnerActivity(context as Activity)
    }

    /**
     * 创建Dialog
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.welcome_dialog_layout)
        GlobalScope.launch(Dispatchers.Main) {
            val adBean = try{
                // 解析广告的数据
                getApiService().getGuidePage().data
            } catch (e: Exception){
                // A failed request gives null, so the defaults below are used instead.
                null
            }
            // 解析分析图片
            val imgUrl:String = adBean?.bannerImgVO?.imgUrl?:""

            // 解析分析倒计时
            this@WelcomeDialog.totalCountdown = (adBean?.totalTime?:5)*1000L
            // With no ad data the timer runs 5000 ms and skipping is allowed after 2000 ms.
            this@WelcomeDialog.skipCountdown = (adBean?.skipTime?:2)*1000L

            // 只从Glide缓存中读取图片文件
            val file: File? = try {
                withContext(Dispatchers.IO) {
                    // onlyRetrieveFromCache makes this throw when the image was never downloaded,
                    // so the catch below turns a cache miss into a null file.
                    Glide.with(this@WelcomeDialog.context).downloadOnly().load(imgUrl).apply(RequestOptions().onlyRetrieveFromCache(true)).submit().get()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtils.e(Unit)
                null
            }

            var iv_welcome = findViewById<ImageView>(R.id.iv_welcome)
            // 文件不存在
            if (file == null){
                // On a cache miss, the last cached URL saved in ShareSetting is shown, or the
                // bundled guide drawable if none was saved.
                LogUtils.e("执行了")
                //文件首次不存在，没有下载到，显示本地图片
                if (ShareSetting(context).homePageImage.isEmpty()) {
                    Glide.with(this@WelcomeDialog.context).load(R.drawable.guide).into(iv_welcome)
                } else {
                    // 显示上次保存的首页图片
                    Glide.with(this@WelcomeDialog.context).load(ShareSetting(context).homePageImage)
                        .into(iv_welcome)
                }

                findViewById<LinearLayout>(R.id.ll_countdown).visibility = View.VISIBLE


                // 再加载一次
                Glide.with(this@WelcomeDialog.context).load(imgUrl).submit()
            } else {
                // 文件已存在
                LogUtils.e("执行了")
                // The image is only shown once it is cached, and only then is its URL saved as the
                // fallback for later misses.
                Glide.with(this@WelcomeDialog.context).load(imgUrl).into(iv_welcome)
                findViewById<LinearLayout>(R.id.ll_countdown).visibility = View.VISIBLE
                // 更新储存图片的url地址
                ShareSetting(context).homePageImage = imgUrl

            }
            object : CountDownTimer(totalCountdown, 1000) {
                @SuppressLint("SetTextI18n")
                override fun onTick(millisUntilFinished: Long) {

                    // Example with 5000 total and 2000 skip: the threshold is 3. At 4990 ms left
                    // the text shows "5秒", at 3990 ms it shows "4秒", and at 2990 ms 2 is below 3,
                    // so the text becomes "跳过" and clicking works.
                    if (millisUntilFinished / 1000 < (totalCountdown-skipCountdown) / 1000) {
                        findViewById<TextView>(R.id.tv_countdown).text = "跳过"
                        val llCountdown = findViewById<LinearLayout>(R.id.ll_countdown)
                        llCountdown.setOnClickListener {
                            LiveEventBus.get<Long>("isClipboard").post(totalCountdown)
                            onDismiss?.onDismiss(true)
                            dismiss()
                            // Stops the timer, so onFinish does not post the event a second time.
                            cancel()
                        }
                    } else {
                        // 必须显示是要大1000的
                        findViewById<TextView>(R.id.tv_countdown).text =
                            ((millisUntilFinished + 1000) / 1000).toString() + "秒"
                    }
                }

                override fun onFinish() {
                    LiveEventBus.get<Long>("isClipboard").post(totalCountdown)
                    onDismiss?.onDismiss(true)
                    dismiss()
                    cancel()

                }
            }.start()
            // 结束协程
            this.cancel()
        }

        setCanceledOnTouchOutside(true)
        val window = window!!
        window.setBackgroundDrawable(ColorDrawable(Color.parseColor("#F5222D")))

        val attributes = window.attributes

        // This runs after setCanceledOnTouchOutside(true), so neither the back key nor an outside
        // touch closes the dialog. Only skip or the timer closes it.
        setCancelable(false)
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT

        attributes.gravity = Gravity.CENTER
        // 刘海屏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // On Android P and newer, the content extends into the display cutout area.
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }

        window.attributes = attributes
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        val decorView = window.decorView
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
    }


}
