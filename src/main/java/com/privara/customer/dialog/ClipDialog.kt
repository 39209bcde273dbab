/*
 * Shows a centred dialog with a piece of text and four buttons, each of which opens
 * SearchListActivity to search that text and then closes the dialog. The buttons differ only in
 * the integer sent as the platform extra, from 1 to 4, so adding a target means one more click
 * handler with its own value. The text comes in through the constructor and is never changed
 * afterwards.
 */
package com.privara.customer.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import com.privara.customer.R
import com.privara.customer.main.SearchListActivity

class ClipDialog(context: Context, private val cont: String) : Dialog(context, R.style.dialog) {
    private lateinit var cont_tv: TextView

    override fun onCreate(savedInstanceState: Bundle?) {


        super.onCreate(savedInstanceState)

        setContentView(R.layout.dialog_clip_view)

        val p = window?.attributes
        val d = window?.windowManager?.defaultDisplay
        val point = Point()
        d?.getSize(point)
        p?.gravity = Gravity.CENTER
        // The dialog takes 85% of the display width, so a 720 px display gives 612, and its height
        // wraps its content.
        p?.width = (point.x * 0.85).toInt()
        p?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = p



        cont_tv = findViewById(R.id.cont_tv)
        cont_tv.text = cont

        findViewById<TextView>(R.id.tb).setOnClickListener {
            // The search text goes in as keyWords and this button sends platform 2. The other
            // handlers repeat this with their own values.
            var intent = Intent(context, SearchListActivity::class.java)
            intent.putExtra("keyWords", cont)
            intent.putExtra("platform", 2)
            context.startActivity(intent)

            dismiss()
        }


        findViewById<TextView>(R.id.jd).setOnClickListener {
            var intent = Intent(context, SearchListActivity::class.java)
            intent.putExtra("keyWords", cont)
            intent.putExtra("platform", 1)
            context.startActivity(intent)

            dismiss()
        }


        findViewById<TextView>(R.id.pdd).setOnClickListener {
            var intent = Intent(context, SearchListActivity::class.java)
            intent.putExtra("keyWords", cont)
            intent.putExtra("platform", 3)
            context.startActivity(intent)
            dismiss()


        }

        findViewById<TextView>(R.id.vop).setOnClickListener {
            var intent = Intent(context, SearchListActivity::class.java)
            intent.putExtra("keyWords", cont)
            intent.putExtra("platform", 4)
            context.startActivity(intent)
            dismiss()


        }


    }
}
