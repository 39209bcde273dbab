/*
 * Shows a centered, full-width image dialog that touches outside it cannot close, filling the
 * image from Glide's cache for url, else from an image stored in ShareSetting, else from a bundled
 * picture. onCreate first sizes the window, then starts a main-thread coroutine that checks the
 * cache on an IO thread and picks the image source. That coroutine either records url in
 * ShareSetting or starts a background fetch of url. Tapping the image opens RechargeActivity, and
 * both the image and the close button cancel and dismiss the dialog.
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
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dorvavel.lib_network.ShareSetting
import com.privara.customer.R
import com.privara.customer.privilegedZone.ui.RechargeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Description: 消费金弹窗
 */
class ConsumptionFundTwoDialog(private val mActivity: Activity,  var url: String? = null) : Dialog(mActivity, R.style.shareDialog) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_consumption_fund)
        val layoutParams = window?.attributes
        val d = window?.windowManager?.defaultDisplay // 获取屏幕尺寸
        val p = Point()
        d?.getSize(p)
        layoutParams?.gravity = Gravity.CENTER
        // Only the close button, the image or the back key can close the dialog.
        setCanceledOnTouchOutside(false)

        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT // 宽度可据实际情况变化
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = layoutParams

        val image = findViewById<ImageView>(R.id.image_consumption_fund)
        // The coroutine belongs to GlobalScope rather than to the dialog, and Dispatchers.Main
        // keeps every view update on the UI thread.
        GlobalScope.launch(context = Dispatchers.Main) {
            // 仅从缓存中读取图片，未缓存时为 null
            val downFile = try {
                withContext(Dispatchers.IO){
                    // With onlyRetrieveFromCache(true), a url that is not cached fails instead of
                    // being downloaded. The blocking future.get() is why this runs on
                    // Dispatchers.IO.
                    val future = Glide.with(context).downloadOnly().load(url).apply(RequestOptions().onlyRetrieveFromCache(true)).submit()
                    future.get()
                }

            }catch (e: Exception){

                // A cache miss or any load failure gives null, which selects the fallback branch
                // below.
                null
            }
            if (downFile ==null){

                // The stored image is shown once, and the next line clears it.
                if (ShareSetting(context).privilegedZoneImageTwo.isNotEmpty()){
                    Glide.with(context).load(ShareSetting(mActivity).privilegedZoneImageTwo).into(image)
                    ShareSetting(context).privilegedZoneImageTwo = ""

                }else{
                    Glide.with(context).load(R.mipmap.image_consumption_fund).into(image)
                }
                // The result is never shown; it only caches url so that a later showing finds it
                // at the cache check.
                Glide.with(context).load(url).submit()
            }else{
                Glide.with(context).load(url).into(image)
                ShareSetting(mActivity).privilegedZoneImageTwo = "$url"
            }
            // Inside launch, this is the coroutine scope, so this cancels the launched job and not
            // the dialog.
            this.cancel()
        }
        image.setOnClickListener {
            val intent = Intent(mActivity, RechargeActivity::class.java)
            mActivity.startActivity(intent)
            this.cancel()
            this.dismiss()
        }
        findViewById<ImageView>(R.id.close).setOnClickListener {
            this.cancel()
            this.dismiss()
        }
    }
}
