/*
 * Shows a centred real-name certification dialog in one of two modes chosen by msg. A non-empty
 * msg shows the failure panel with that reason; a null or empty msg shows the change-reminder
 * panel. onCreate sizes the window, binds the views, fills both panels from certificationBean and
 * wires the buttons. Only the right button reaches CertificationSureListener, and both buttons end
 * by dismissing.
 */
package com.privara.customer.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.Display
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import com.dorvavel.lib_common.expand.Otherwise
import com.dorvavel.lib_common.expand.WithData
import com.dorvavel.lib_network.bean.CertificationBean
import com.privara.customer.R

/**
 * msg doubles as the mode switch. A null certificationBean leaves the name and ID views empty, and
 * a null sureListener makes the right button only dismiss.
 */
class CertificationAlertDialog(
    private val mContext: Context,
    private val msg: String?,
    private val certificationBean: CertificationBean?,
    private val sureListener: CertificationSureListener?
) : Dialog(mContext, R.style.dialog) {

    interface CertificationSureListener {
        /**
         * Receives the name and ID texts as displayed, always read from the failure-panel views
         * even in change mode, since both panels are filled with the same values.
         */
        fun certificationAlertYes(name: String, id: String)
    }

    /**
     * Assigned in onCreate; touching these before the dialog is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rightBtn: TextView
    lateinit var titleTv: TextView
    lateinit var fail_ll: LinearLayout
    lateinit var sure_ll: LinearLayout
    lateinit var fail_reason: TextView
    lateinit var fail_name: TextView
    lateinit var fail_id: TextView
    lateinit var sure_name: TextView
    lateinit var sure_id: TextView

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_certification_alert)

        // 居中显示，宽度为屏宽的 85%
        val lp = window?.attributes
        val d: Display? = window?.windowManager?.defaultDisplay
        val screenSize = Point()
        d?.getSize(screenSize)

        lp?.gravity = Gravity.CENTER
        // On a 1080-pixel-wide display, 1080 × 0.85 = 918.0 truncates to 918 pixels; if no display
        // is found the Point stays 0 × 0 and the width becomes 0.
        lp?.width = (screenSize.x * 0.85).toInt()
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        // Reassigning attributes is what applies the edited params to the window.
        window?.attributes = lp

        rightBtn = this.findViewById(R.id.rightBtn)
        titleTv = this.findViewById(R.id.titleTv)
        fail_ll = this.findViewById(R.id.fail_ll)
        sure_ll = this.findViewById(R.id.sure_ll)
        fail_reason = this.findViewById(R.id.fail_reason)
        fail_name = this.findViewById(R.id.fail_name)
        fail_id = this.findViewById(R.id.fail_id)
        sure_name = this.findViewById(R.id.sure_name)
        sure_id = this.findViewById(R.id.sure_id)
        fail_reason.text = msg
        fail_name.text =  certificationBean?.userName
        fail_id.text =  certificationBean?.idNo
        sure_name.text = certificationBean?.userName
        sure_id.text =  certificationBean?.idNo
        this.findViewById<TextView>(R.id.leftBtn).setOnClickListener {
            dismiss()
        }
        rightBtn.setOnClickListener {
            when (sureListener) {
                null -> dismiss()
                else -> {
                    sureListener.certificationAlertYes(fail_name.text.toString(),fail_id.text.toString())
                    dismiss()
                }
            }
        }
        // 无失败原因时为更换提醒，否则为认证失败提示
        val exp = if (msg.isNullOrEmpty()) {
            titleTv.text = "更换实名认证提醒"
            rightBtn.text = "确认更换"
            fail_ll.visibility = View.GONE
            sure_ll.visibility = View.VISIBLE
            // Wrapping in WithData marks change mode so the when below leaves these settings
            // alone; only the Otherwise branch changes views there.
            WithData(Unit)
        } else {
            Otherwise
        }
        when (exp) {
            is Otherwise -> {
                // In failure mode the right button is relabelled, but it still calls the listener
                // and dismisses exactly as in change mode.
                titleTv.text = "认证未通过"
                rightBtn.text = "重新认证"
                fail_ll.visibility = View.VISIBLE
                sure_ll.visibility = View.GONE
            }
            is WithData<*> -> exp.data
            else -> throw IllegalAccessException()
        }
    }
}
