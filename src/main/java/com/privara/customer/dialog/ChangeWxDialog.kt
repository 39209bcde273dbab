/*
 * Full-screen dialog for editing a name: it prefills an EditText with userName, lets the delete
 * icon clear it and hands the current text to BottomSureListener when save is tapped.
 */
package com.privara.customer.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import com.dorvavel.lib_base.TitleView
import com.dorvavel.lib_common.widget.SubmitButton
import com.privara.customer.R

class ChangeWxDialog(
    private val mContext: Context,
    private val userName: String? = "",
    private val sureListener: BottomSureListener
) : Dialog(mContext, R.style.ActivityDialogStyle) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_change_wechate)
        val save = findViewById<SubmitButton>(com.ixlenex.customer.R.id.save)
        val userName = findViewById<EditText>(R.id.username)
        save.addCanSubListener(userName)
        // Both -1 values are MATCH_PARENT, so the window fills the screen.
        window?.setLayout(-1, -1)
        findViewById<EditText>(R.id.username).setText(this.userName)
        findViewById<ImageView>(R.id.delete).setOnClickListener {
            findViewById<EditText>(R.id.username).setText("")
        }
        findViewById<TitleView>(com.ixlenex.customer.R.id.titleView).setOnClickListener { dismiss() }
        // The field text is passed as typed, possibly empty. The dialog stays open, so closing it
        // after a save is left to the listener or to a tap on the title view.
        save.setOnClickListener {
            sureListener.yes(
                findViewById<EditText>(R.id.username).text.toString()
            )
        }
    }

    interface BottomSureListener {
        fun yes(attrName: String)
    }
}
