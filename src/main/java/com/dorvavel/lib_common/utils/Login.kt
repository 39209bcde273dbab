/*
 * Declares one login entry point that receives the calling Activity.
 */
package com.dorvavel.lib_common.utils

import android.app.Activity

interface Login {
    fun login(context: Activity)
}
