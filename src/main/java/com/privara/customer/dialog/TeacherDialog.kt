/*
 * Shows a centered confirmation dialog with a teacher's name, invite code and round portrait from
 * a TeacherBean. The constructor only stores the bean and the listener. onCreate sizes the window,
 * finds the views and fills them, so the bean is read when the dialog is first created. The left
 * button only dismisses, while the right button calls teacherYes on the listener and then
 * dismisses.
 */
package com.privara.customer.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.dorvavel.lib_network.bean.TeacherBean
import com.privara.customer.R
import com.obrador.lib_imageloader.app.ImageLoaderManager

class TeacherDialog constructor(mContext: Context, teacherBean: TeacherBean?, sureListener: TeacherMsgListener?) : Dialog(mContext, R.style.dialog) {
    private var sure_id: TextView? = null
    private var sureName: TextView? = null

    private var teacherBean: TeacherBean? = null
    private var sureListener: TeacherMsgListener? = null
    private var img: ImageView? = null
    private lateinit var rightBtn: TextView
    private lateinit var titleTv: TextView

    init {
        this.teacherBean = teacherBean
        this.sureListener = sureListener
    }

    /**
     * Called once for each press of the right button, before the dialog closes.
     */
    interface TeacherMsgListener {
        fun teacherYes()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_teacher)
        val p = window?.attributes // 获取对话框当前的参数值
        val d = window?.windowManager?.defaultDisplay /*获取window的分辨率*/
        val point = Point()
        d?.getSize(point)
        p?.gravity = Gravity.CENTER
        // For example, on a display 1080 pixels wide the dialog is (1080 * 0.85).toInt() = 918
        // pixels wide, centered by the gravity set above.
        p?.width = (point.x * 0.85).toInt() // 宽度为屏幕宽度*0.85
        p?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = p
        img = findViewById(com.ixlenex.customer.R.id.img)
        rightBtn = findViewById(R.id.rightBtn)
        titleTv = findViewById(R.id.titleTv)
        sureName = findViewById(R.id.sure_name)
        sure_id = findViewById(R.id.sure_id)
        // With a null bean, null is passed to both setText calls and to the image loader as the
        // URL.
        sureName?.text = teacherBean?.userName
        sure_id?.text = teacherBean?.codeInviteWorker
        ImageLoaderManager.getInstance().displayImageForCircleView(img, teacherBean?.portraitUrl)
        findViewById<TextView>(R.id.leftBtn).setOnClickListener { dismiss() }
        rightBtn.setOnClickListener {
            sureListener?.teacherYes()
            dismiss()
        }
    }

}
