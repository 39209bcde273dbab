/*
 * A dialog pinned to the bottom of the screen that lists activation-code actions. Each tapped row
 * opens a web page through WebFunctionManager with a page key and an optional selectType fragment,
 * then closes the dialog. The host activity starts the web page, so the page stays open after this
 * dialog is gone.
 */
package com.privara.customer.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.privara.customer.R
import com.privara.customer.common.WebFunctionManager

//激活码dialog
class ActivationCodeDialog(
    private val activity: Activity
):Dialog(activity, R.style.bottomDialogTheme) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_activation)
        window?.setGravity(Gravity.BOTTOM)//可以调节底部
        // Full width and only as tall as its content.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        findViewById<ConstraintLayout>(R.id.activationCodeRecords).setOnClickListener {
            // No selectType is passed here, so the default empty string is sent.
            WebFunctionManager.gotoWeb(activity, "activationCodeRecords")
            dismiss()
        }

        findViewById<ConstraintLayout>(R.id.updateVip1).setOnClickListener {
            // The selectType argument already holds its leading "&", so it can be added to a query
            // as it is. Both upgrade rows send the same value, 1.
            WebFunctionManager.gotoWeb(activity, "selectMember", "&selectType=1")
            dismiss()
        }

        findViewById<ConstraintLayout>(R.id.updateVip2).setOnClickListener {
            WebFunctionManager.gotoWeb(activity, "selectMember", "&selectType=1")
            dismiss()
        }

        findViewById<ConstraintLayout>(R.id.userActivation).setOnClickListener {
            // The rows differ only in selectType: 2 here and 3 for sendActivation.
            WebFunctionManager.gotoWeb(activity, "selectMember", "&selectType=2")
            dismiss()
        }

        findViewById<ConstraintLayout>(R.id.sendActivation).setOnClickListener {
            WebFunctionManager.gotoWeb(activity, "selectMember", "&selectType=3")
            dismiss()
        }
    }

}
