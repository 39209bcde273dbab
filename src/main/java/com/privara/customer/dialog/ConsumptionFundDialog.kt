/*
 * Shows a full-width promotional poster loaded from url, falls back to a stored or bundled image,
 * and opens RechargeActivity when the poster is tapped. A coroutine on the main thread first asks
 * Glide for the url from its cache only, then picks the image and updates privilegedZoneImage in
 * ShareSetting. That stored value links one showing to the next: a cached url is saved, and when
 * the url is not cached yet a saved value is shown once and then cleared.
 */
package com.privara.customer.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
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

class ConsumptionFundDialog(private val mActivity: Activity, var url: String? = null) :
    Dialog(mActivity, R.style.shareDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_consumption_fund)
        val p = window?.attributes
        val d = window?.windowManager?.defaultDisplay
        val point = Point()
        d?.getSize(point)
        p?.gravity = Gravity.CENTER
        // Taps outside the window don't close the dialog.
        setCanceledOnTouchOutside(false)
        p?.width = -1
        p?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = p
        val image = findViewById<ImageView>(R.id.image_consumption_fund)
        GlobalScope.launch(Dispatchers.Main) {
            // Look up the poster in Glide's cache only; null when it isn't cached yet
            val file = try {
                // The blocking get() runs on the IO dispatcher, and a cache miss comes back as an
                // exception, which is turned into null.
                withContext(Dispatchers.IO) {
                    Glide.with(context).downloadOnly()
                        .load(url)
                        .apply(RequestOptions().onlyRetrieveFromCache(true))
                        .submit()
                        .get()
                }
            } catch (e: java.lang.Exception) {
                null
            }
            if (file == null) {
                if (ShareSetting(context).privilegedZoneImage.isNotEmpty() && !url.isNullOrEmpty()) {
                    Glide.with(context).load(ShareSetting(mActivity).privilegedZoneImage).into(image)
                    ShareSetting(mActivity).privilegedZoneImage = ""
                } else {
                    Glide.with(context).load(R.mipmap.image_consumption_fund).into(image)
                }
                // Starts a load of url with no target view, which lets Glide's cache hold it for a
                // later showing.
                Glide.with(context).load(url).submit()

            } else {

                Glide.with(context).load(url).into(image)

                ShareSetting(mActivity).privilegedZoneImage = url ?: ""

            }
            // Cancels the coroutine's own job once the image has been chosen.
            this.cancel()
        }
        image.setOnClickListener {
            val intent = Intent(mActivity, RechargeActivity::class.java)
            mActivity.startActivity(intent)
            cancel()
            dismiss()
        }
        findViewById<ImageView>(R.id.close).setOnClickListener {
            cancel()
            dismiss()
        }
    }
}
