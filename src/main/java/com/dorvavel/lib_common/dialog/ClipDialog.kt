/*
 * Shows a centered dialog with the given text and four buttons that each launch a search screen by
 * implicit intent action, passing the text as keyWords and a fixed platform number. The close icon
 * just dismisses. Window sizing is applied in onCreate before the click handlers are bound.
 */
package com.dorvavel.lib_common.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.view.Display
import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.dorvavel.lib_common.R
import kotlin.math.roundToInt

class ClipDialog(context: Activity, private var cont:String) : Dialog(context,R.style.dialog) {
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_clip_view)
        // Window attributes are read, changed and written back. The window may be null, so each
        // step is null-safe and becomes a no-op.
        val wl = window?.attributes
        val d: Display? = window?.windowManager?.defaultDisplay
        val p = Point()
        d?.getSize(p)
        wl?.gravity = Gravity.CENTER
        // Example: a 1080-pixel-wide display gives 993.6, rounded to 994.
        wl?.width = (p.x *0.92f).roundToInt() // 设置dialog宽度为屏幕的0.92
        wl?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = wl

        // Shows the constructor text, which is the same value sent as keyWords.
        findViewById<TextView>(R.id.cont_tv1).text = cont

        // The four button handlers differ only in the platform value: tb 2, jd 1, pdd 3, vop 4.
        // Each one dismisses the dialog after starting the activity.
        findViewById<TextView>(R.id.tb).setOnClickListener {
            var intent= Intent()
            intent.action= "com.privara.customer.main.SearchListActivity"
            intent.putExtra("keyWords",cont);
            intent.putExtra("platform",2)
            context.startActivity(intent)
            dismiss()
        }
        findViewById<TextView>(R.id.jd).setOnClickListener {
            var intent= Intent()
            intent.action= "com.privara.customer.main.SearchListActivity"
            intent.putExtra("keyWords",cont);
            intent.putExtra("platform",1)
            context.startActivity(intent)
            dismiss()
        }
        findViewById<TextView>(R.id.pdd).setOnClickListener {
            var intent= Intent()
            intent.action= "com.privara.customer.main.SearchListActivity"
            intent.putExtra("keyWords",cont);
            intent.putExtra("platform",3)
            context.startActivity(intent)
            dismiss()
        }
        findViewById<TextView>(R.id.vop).setOnClickListener {
            var intent= Intent()
            intent.action= "com.privara.customer.main.SearchListActivity"
            intent.putExtra("keyWords",cont);
            intent.putExtra("platform",4)
            context.startActivity(intent)
            dismiss()
        }

        findViewById<ImageView>(R.id.close).setOnClickListener {
            dismiss()
        }

    }
}
