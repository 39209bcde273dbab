/*
 * A centered loading dialog bound to a host activity that cannot be closed by touching outside it;
 * it is shown and dismissed by the view-model activity's loading events.
 */
package com.galleno.lib_base.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import com.galleno.lib_base.R

class WifiLoadingDialog : Dialog {
    var mActivity: Activity

    constructor(mActivity: Activity) : super(mActivity, R.style.dialog) {
        this.mActivity = mActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // show() already refuses a finishing host; this check covers a direct create().
        if (isDestroy(mActivity)) {
            return  //如果宿主已经被销毁，则不弹出框
        }
        setContentView(R.layout.wifi_loading)
        window!!.setGravity(Gravity.CENTER)
        setCanceledOnTouchOutside(false)
    }

    override fun show() {
        if (isDestroy(mActivity)) {
            return  //如果宿主已经被销毁，则不弹出框
        }
        super.show()
    }

    private fun isDestroy(mActivity: Activity): Boolean {
        // 宿主正在关闭或已销毁
        return mActivity.isFinishing || mActivity.isDestroyed
    }

}
