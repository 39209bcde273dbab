package com.dorvavel.lib_common.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Checks a group of permissions and tells the listener whether all of them are granted: at once
 * when they already are, else after the user answers the system's request (the listener may be
 * set before or after getPermission).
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
        if (missing.isNotEmpty() && context is FragmentActivity) {
            val request = RequestFragment()
            request.onAnswer = { granted -> answer(granted) }
            context.supportFragmentManager.beginTransaction().add(request, TAG).commitNow()
            request.ask(missing.toTypedArray())
        } else {
            answer(missing.isEmpty())
        }
    }

    fun setOnCheckResultListener(listener: OnCheckResultListener) {
        this.listener = listener
        result?.let { listener.onCheckResult(it) }
    }

    private fun answer(granted: Boolean) {
        result = granted
        listener?.onCheckResult(granted)
    }

    /** Asks for the permissions and hands the answer back, then removes itself. */
    class RequestFragment : Fragment() {
        var onAnswer: ((Boolean) -> Unit)? = null

        @Suppress("DEPRECATION")
        fun ask(permissions: Array<String>) = requestPermissions(permissions, REQUEST_CODE)

        @Deprecated("the platform's callback for requestPermissions")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            onAnswer?.invoke(grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }

    companion object {
        const val REQUEST_CODE = 0x101
        private const val TAG = "CheckPermissionUtils"

        /** Opens this app's settings page, where the user can grant the permission. */
        fun gotoPermission(context: Context, permission: String) = context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        )
    }
}
