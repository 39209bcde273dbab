/*
 * Tells the user that no free-order use is left for a claim (the quota check's 514061 answer),
 * with a single button that dismisses it.
 */
package com.privara.customer.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.privara.customer.R

class ZeroNoCheckDialog(context: Context) : Dialog(context, R.style.dialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_zero_check)
        findViewById<TextView>(R.id.titleTv).text = "免单次数不足"
        findViewById<TextView>(R.id.contentTv).text = "今日免单次数已用完，邀请好友下单可增加次数"
        findViewById<TextView>(R.id.rightBtn).text = "我知道了"
        findViewById<TextView>(R.id.rightBtn).setOnClickListener { dismiss() }
    }
}
