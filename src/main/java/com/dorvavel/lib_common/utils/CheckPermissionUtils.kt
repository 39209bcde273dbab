package com.dorvavel.lib_common.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Checks a group of permissions: asks the system for the missing ones, and tells the listener
 * whether all of them are granted now (the listener may be set before or after getPermission).
 */
class CheckPermissionUtils {

    fun interface OnCheckResultListener {
        fun onCheckResult(result: Boolean)
    }

    private var result: Boolean? = null
    private var listener: OnCheckResultListener? = null

    fun getPermission(context: Context, permissions: Array<String>) {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isNotEmpty() && context is Activity) {
            ActivityCompat.requestPermissions(context, missing.toTypedArray(), REQUEST_CODE)
        }
        result = missing.isEmpty()
        deliver()
    }

    fun setOnCheckResultListener(listener: OnCheckResultListener) {
        this.listener = listener
        deliver()
    }

    private fun deliver() {
        val r = result ?: return
        listener?.onCheckResult(r)
    }

    companion object {
        const val REQUEST_CODE = 0x101
    }
}
