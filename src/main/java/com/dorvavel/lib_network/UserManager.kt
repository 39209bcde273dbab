/*
 * Process-wide cache of the logged-in LoginBean, reached through the lazily built instance.
 * getUser returns the cached bean, or parses JSON from ShareSetting when the cache is null.
 * clearUser therefore empties only memory, and without init the result stays null.
 */
package com.dorvavel.lib_network

import android.content.Context
import com.google.gson.Gson
import com.dorvavel.lib_network.bean.LoginBean

class UserManager private constructor() {

    private var ctx: Context? = null
    private var userBean: LoginBean? = null

    fun init(context: Context) {
        this.ctx = context
    }

    fun setUser(user: LoginBean) {
        userBean = user
    }

    fun clearUser() {
        userBean = null
    }

    fun getUser(): LoginBean? {

        if (userBean == null) {
            userBean =
                Gson().fromJson(ctx?.let { ShareSetting(it).userBean }, LoginBean::class.java)
        }
        return userBean
    }

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { UserManager() }
    }


}
