/*
 * Loading dialog tied to one activity, centered and not closed by outside taps. onCreate and show
 * both return early when the activity is finishing or destroyed. Showing a window for a dead
 * activity would throw a BadTokenException.
 */
package com.dorvavel.lib_common.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import com.dorvavel.lib_common.R

class LoadingDialog(var mActivity: Activity) : Dialog(mActivity, R.style.dialog) {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (mActivity?.run { isDestroy(this) } == true) {
            return
        }
        setContentView(R.layout.loading)
        window!!.setGravity(Gravity.CENTER)
        setCanceledOnTouchOutside(false)
    }

    override fun show() {
        if (isDestroy(mActivity)) {
            return
        }
        super.show()
    }

    private fun isDestroy(mActivity: Activity?): Boolean {
        return mActivity!!.isFinishing || mActivity.isDestroyed
    }
}
