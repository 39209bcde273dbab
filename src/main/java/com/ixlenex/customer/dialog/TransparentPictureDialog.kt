/*
 * Shows an image in a centered dialog with a close icon and an optional action button. The action
 * button hands a bitmap taken from the displayed image back to the caller. Callers set the bitmap,
 * the button flag with its label, and the listener before showing the dialog, and onCreate binds
 * them once. Only the action button triggers the listener, while the close icon just dismisses.
 */
package com.ixlenex.customer.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import com.ixlenex.customer.R
import com.ixlenex.customer.wifiUtils.ScreenshotControlUtils

class TransparentPictureDialog(private val builder: NoTitleRedTextWifiDialog.Builder) {
    class Builder(context: Context) : Dialog(context, R.style.transparentDialog) {
        /**
         * Nullable with a false default; onCreate treats any value other than true as hidden.
         */
        private var isShowButton: Boolean? = false
        private var buttonText: String? = null
        private lateinit var ivImage: ImageView
        private lateinit var btSubmit: Button
        /**
         * Read only when the button is shown and tapped, so it must be set whenever
         * isShowButton(true, ...) is used.
         */
        private lateinit var mDialogListener: DialogListener
        private var bitmap: Bitmap? = null

        fun setButtonListener(listener: DialogListener): Builder {
            this.mDialogListener = listener
            return this
        }

        fun setBitmap(bitmap: Bitmap):Builder{
            this.bitmap=bitmap
            return this
        }

        fun isShowButton(isShowButton: Boolean, buttonText:String): Builder {
            this.isShowButton=isShowButton
            this.buttonText=buttonText
            return this
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.dialog_transparent_picture)
            val lp: WindowManager.LayoutParams? = window?.attributes
            val windowManager = window?.windowManager
            val defaultDisplay = windowManager?.defaultDisplay
            val point = Point()
            defaultDisplay?.getSize(point)
            lp?.gravity = Gravity.CENTER
            lp?.width = context.resources.getDimension(com.galleno.lib_base.R.dimen.dp_270).toInt()
            lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
            window?.attributes = lp
            ivImage = findViewById<View>(R.id.iv_image) as ImageView
            btSubmit = findViewById<View>(R.id.bt_Submit) as Button
          // With no bitmap set, the image view keeps whatever content the layout gives it.
          bitmap?.let {
              ivImage.setImageBitmap(bitmap)
          }
            if(isShowButton == true){
                btSubmit.visibility = VISIBLE
                btSubmit.text=buttonText?:"确认"
                btSubmit.setOnClickListener {
                    // The bitmap comes from the image view through ScreenshotControlUtils, not
                    // from the stored field, and the dialog closes only after the listener
                    // returns.
                    val bitmapFromView = ScreenshotControlUtils.getBitmapFromView(ivImage)
                    mDialogListener.onClick(bitmapFromView)
                    dismiss()
                }
            }else{
                btSubmit.visibility = GONE
            }
            // Closing here gives the listener no callback.
            findViewById<ImageView>(R.id.iv_close).setOnClickListener{
                dismiss()
            }
        }

        interface DialogListener {
            fun onClick(bitmap: Bitmap)
        }
    }
}
