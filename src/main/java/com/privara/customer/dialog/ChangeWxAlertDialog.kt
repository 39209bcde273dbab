/*
 * Shows a centred confirmation dialog with the name and ID number from a CertificationBean and
 * reports a confirm tap through CertificationSureListener. The views are looked up in onCreate, so
 * the setters change text only once the dialog has been shown. Called earlier, they find the view
 * fields still null and do nothing.
 */
package com.privara.customer.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import com.dorvavel.lib_network.bean.CertificationBean
import com.privara.customer.R

class ChangeWxAlertDialog(
    mContext: Context, private val certificationBean: CertificationBean?,
    private val sureListener: CertificationSureListener?
) : Dialog(mContext, R.style.dialog) {
    private lateinit var rightBtn: TextView
    private lateinit var titleTv: TextView
    private var sure_name: TextView? = null
    private var sure_id: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_change_wx)
        val p = window?.attributes
        val d = window?.windowManager?.defaultDisplay
        val point = Point()
        d?.getSize(point)
        p?.gravity = Gravity.CENTER
        // The width is 85% of the display width, truncated: a 1080 px display gives 918.
        p?.width = (point.x * 0.85).toInt()
        p?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = p
        rightBtn = findViewById(R.id.rightBtn)
        titleTv = findViewById(R.id.titleTv)
        sure_name = findViewById(R.id.sure_name)
        sure_id = findViewById(R.id.sure_id)
        // A null bean leaves both fields with null text.
        sure_name?.text = certificationBean?.userName
        sure_id?.text = certificationBean?.idNo
        findViewById<TextView>(R.id.leftBtn).setOnClickListener {
            dismiss()
        }
        // The listener is called before dismissing, while leftBtn closes the dialog without
        // calling it.
        rightBtn.setOnClickListener {
            sureListener?.certificationWxYes()
            dismiss()
        }
    }

    fun setSureName(name: String?) {
        this.sure_name?.text = name
    }

    fun setSureId(id: String?) {
        this.sure_id?.text = id
    }

    interface CertificationSureListener {
        fun certificationWxYes()
    }
}
