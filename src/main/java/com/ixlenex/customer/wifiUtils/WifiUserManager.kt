/*
 * Holds the logged-in user for the whole process in one lazily created, lock-guarded instance, and
 * falls back to stored JSON when nothing is cached; init must run with a Context before getUser
 * can reach storage.
 */
package com.ixlenex.customer.wifiUtils

import android.content.Context

import com.google.gson.Gson
import com.telrotra.library_network.baen.WifiLoginData
import com.telrotra.library_network.utils.WifiShareSetting

import kotlin.LazyThreadSafetyMode

class WifiUserManager {

    companion object {
        val instance: WifiUserManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            WifiUserManager()
        }
    }

    private var context: Context? = null
    private var userBean: WifiLoginData? = null

    fun init(context: Context) {
        this.context = context
    }

    fun setUser(user: WifiLoginData) {
        userBean = user
    }

    fun clearUser() {
        userBean = null
    }

    fun getUser(): WifiLoginData? {
        if (userBean == null) {
            val gson = Gson()
            val drawerBeanJson = context?.let {
                WifiShareSetting(it).getWifiUserBean()
            }
            // Without init the JSON is null and the result stays null; after clearUser the stored
            // user is read back here.
            userBean = gson.fromJson(drawerBeanJson, WifiLoginData::class.java)
        }
        return userBean
    }
}
