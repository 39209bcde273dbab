/*
 * Shows a full-screen dialog for editing the user name, prefilled with the constructor value. When
 * save is tapped, it passes the typed text to BottomSureListener.yes. The dialog does not dismiss
 * itself after save, so closing it is left to whoever handles yes.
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

class ChangeUserNameDialog(
    private var mContext: Context,
    private var userName: String? = "",
    private var sureListener: BottomSureListener) : Dialog(mContext, R.style.ActivityDialogStyle){

    interface BottomSureListener {
        fun yes(attrName: String)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_change_user)
        val save = findViewById<SubmitButton>(R.id.save)
        val username = findViewById<EditText>(R.id.username)
        save.addCanSubListener(username)

        window?.setLayout(-1, -1);
        // A null userName leaves the field empty.
        username.setText(userName)
        findViewById<ImageView>(R.id.delete).setOnClickListener {
            username.setText("")
        }
        // A tap anywhere on the title bar counts, and cancel makes any registered cancel listener
        // fire before the dialog closes.
        findViewById<TitleView>(R.id.titleView).setOnClickListener {
            cancel()
            dismiss()
        }
        save.setOnClickListener {
            sureListener.yes(username.text.toString())
        }
    }
}
