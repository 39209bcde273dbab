/*
 * Implements the shared Login interface by delegating straight to LoginUtils.startLogin.
 */
package com.privara.customer.common

import android.app.Activity

import com.dorvavel.lib_common.utils.Login

class Logins : Login {
    override fun login(context: Activity) = LoginUtils.startLogin(context)
}
