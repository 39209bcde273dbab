/*
 * Shows a dialog pinned to the bottom edge at full width, listing a teacher's name, invite code
 * and wxAccount with a portrait from the given TeacherBean. Everything is built in onCreate, and
 * the bean is only read, never changed. The copy button passes the bean's wxAccount to
 * CommonUtils.copyMethod.
 */
package com.privara.customer.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dorvavel.lib_common.utils.CommonUtils
import com.dorvavel.lib_network.bean.TeacherBean
import com.privara.customer.R
import com.obrador.lib_imageloader.app.ImageLoaderManager

class TeacherWindow constructor(mactivity: Activity, private var teacherBean: TeacherBean?) : Dialog(mactivity, R.style.bottomDialogTheme) {
    private var sure_id: TextView? = null
    private var sureName: TextView? = null
    private var wx_id: TextView? = null

    private var img: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pop_teacher)
        window?.setGravity(Gravity.BOTTOM)
        // This runs after setContentView, so the window fills the screen width and grows only to
        // the height of its content.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        img = findViewById(R.id.head)
        sureName = findViewById(R.id.sure_name)
        sure_id = findViewById(R.id.sure_id)
        wx_id = findViewById(R.id.wx_id)
        // The account is read at tap time, not at bind time, and the name view's context is used
        // for the copy.
        findViewById<TextView>(R.id.copyWx).setOnClickListener { CommonUtils.copyMethod(sureName!!.context, teacherBean?.wxAccount) }
        sureName?.text = teacherBean?.userName
        sure_id?.text = teacherBean?.codeInviteWorker
        wx_id?.text = teacherBean?.wxAccount
        // A null or empty wxAccount hides the whole wx_id_ll row; otherwise the row stays visible.
        if (teacherBean?.wxAccount.isNullOrEmpty()) {
            findViewById<LinearLayout>(R.id.wx_id_ll).visibility = View.GONE
        }
        ImageLoaderManager.getInstance().displayImageForView(img, teacherBean?.portraitUrl)
    }

}
