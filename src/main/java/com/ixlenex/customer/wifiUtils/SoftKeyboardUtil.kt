/*
 * Hides the activity's soft keyboard by delegating to WifiCommonUtils.hideKeyboard.
 */
package com.ixlenex.customer.wifiUtils

import android.app.Activity
import com.telrotra.library_network.utils.WifiCommonUtils

object SoftKeyboardUtil {
    fun hideSoftKeyboard(activity: Activity) = WifiCommonUtils.hideKeyboard(activity)
}
