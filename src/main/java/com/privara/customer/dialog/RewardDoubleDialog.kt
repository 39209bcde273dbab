/*
 * Lets the user redeem some of their activation codes, where num is the count they hold as text.
 * The right button checks the typed number against num. An empty entry does nothing. A larger
 * number shows the isshow_alert warning and keeps the dialog open. Any other entry passes the
 * typed text to the listener and closes the dialog. The lateinit views are assigned only in
 * onCreate.
 */
package com.privara.customer.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import com.privara.customer.R

/**
 *
 *自定义弹窗
 *
 */
class RewardDoubleDialog(mContext: Context,private var num:String,private var sureListener: RewardDoubleListener?) : Dialog(mContext, R.style.dialog) {

    private lateinit var rightBtn: TextView
    private lateinit var use_cdkey: EditText
    private lateinit var isshow_alert: TextView
    private lateinit var cdkey: TextView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_reward_double)
        val lp=window?.attributes
        val d = window?.windowManager?.defaultDisplay
        val size= Point()
        d?.getSize(size)
        lp?.gravity=Gravity.CENTER //设置居中
        lp?.width=(size.x*0.85).toInt()
        lp?.height=WindowManager.LayoutParams.WRAP_CONTENT

        window?.attributes=lp
        use_cdkey=findViewById(R.id.use_cdkey)
        isshow_alert=findViewById(R.id.isshow_alert)
        rightBtn=findViewById(R.id.rightBtn)
        cdkey=findViewById(R.id.cdkey)
        // The prompt embeds num as given, so the user sees the same count the check compares
        // against.
        cdkey.text="使用激活码可以兑换成相应的奖励次数，您当前还有"+num+" 个激活码"

        findViewById<TextView>(R.id.leftBtn).setOnClickListener {
            dismiss()
        }
        rightBtn.setOnClickListener {
            // An empty entry returns silently, with no warning, and the dialog stays open.
            if (use_cdkey.text==null||use_cdkey.text.length==0){
                return@setOnClickListener
            }else if (use_cdkey.text.toString().toIntOrNull().let { it == null || num.toIntOrNull()?.let { held -> it > held } != false }){
                isshow_alert.visibility = View.VISIBLE
            }else{
                // Hides the warning again in case an earlier, too-large entry had shown it.
                isshow_alert.visibility = View.GONE
                // The listener receives the typed amount, not num.
                sureListener?.rewardDoubleYes(use_cdkey.text.toString())
                dismiss()
            }
        }


    }

    interface RewardDoubleListener{
        fun rewardDoubleYes(num:String)
    }

}
