/*
 * A confirm dialog whose Builder is itself the Dialog: setters store texts and listeners, build
 * wraps the builder, and showDialog shows it. The first show runs onCreate, which inflates the
 * layout, sizes the window, then binds views, texts and click handlers in that order, so texts set
 * after the first show are not applied. Both buttons dismiss the dialog after calling their
 * callback.
 */
package com.galleno.lib_base.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galleno.lib_base.R

class WifiCommonDialog(private val builder: Builder) {
    fun showDialog() {//dialog展示
        builder.show()
    }

    class Builder(context: Context) : Dialog(context, R.style.dialog), View.OnClickListener {
        private var dialogTitle = ""
        private var wifi_dialogContent = ""
        private var leftText = "取消"
        private var rightText = "确认"


        private lateinit var titleView: TextView
        private lateinit var contentView: TextView
        private lateinit var leftView: TextView
        private lateinit var rightView: TextView

        /**
         * Needed for the confirm button; no default is assigned.
         */
        private lateinit var mDialogListener: DialogListener
        private var mDialogNoListener: DialogNoListener? = null


        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.galleno_dialog)
            val wlp = window?.attributes
            val dispaly = window?.windowManager?.defaultDisplay
            val point = Point()
            dispaly?.getSize(point)
            wlp?.gravity = Gravity.CENTER
            // Width is 80% of the display, e.g. a 1080-pixel-wide screen gives 864 pixels; height
            // follows the content.
            wlp?.width = (point.x * 0.8).toInt()
            wlp?.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window?.attributes = wlp
            // initView must come before initData and initListener, which use the lateinit views it
            // assigns.
            initView()
            initData()
            initListener()
        }

        private fun initListener() {
            leftView.setOnClickListener(this)
            rightView.setOnClickListener(this)
        }

        private fun initData() {
            titleView.text = dialogTitle
            contentView.text = wifi_dialogContent
            if (leftText != null)
                leftView.text = leftText
            if (rightText != null)
                rightView.text = rightText
        }

        private fun initView() {
            titleView = findViewById(R.id.titleTv)
            contentView = findViewById(R.id.contentTv)
            leftView = findViewById(R.id.leftBtn)
            rightView = findViewById(R.id.rightBtn)
        }

        /**
         * Dispatches by view id; the cancel callback is optional, but the confirm branch uses the
         * lateinit listener, so setListener must be called before the confirm button can be
         * pressed.
         */
        override fun onClick(v: View?) {
            when (v?.id) {
                R.id.leftBtn -> {
                    mDialogNoListener?.no()
                    dismiss()
                }
                R.id.rightBtn -> {
                    mDialogListener.yes()
                    dismiss()
                }
            }
        }

        /**
         * Each setter returns the builder so calls chain, e.g. setTitle(...).setCont(...).build().
         */
        fun setListener(listener: DialogListener): Builder {
            this.mDialogListener = listener
            return this
        }

        fun setNoListener(listener: DialogNoListener): Builder {
            this.mDialogNoListener = listener
            return this
        }

        fun setTitle(title: String): Builder {
            this.dialogTitle = title
            return this;
        }

        fun setRightText(title: String): Builder {
            this.rightText = title
            return this;
        }

        fun setLeftText(title: String): Builder {
            this.leftText = title
            return this;
        }

        fun setCont(cont: String): Builder {
            this.wifi_dialogContent = cont
            return this;
        }

        /**
         * The wrapper holds this same builder, so showing it shows this dialog instance.
         */
        fun build(): WifiCommonDialog {
            return WifiCommonDialog(this)
        }

        interface DialogListener {//按钮回调
            fun yes()
        }

        interface DialogNoListener {//取消按钮回调
            fun no()
        }

        init {
            // 设置点击除了Dialog位置时，是否Dialog是否依然显示
            setCanceledOnTouchOutside(false)
        }
    }
}
