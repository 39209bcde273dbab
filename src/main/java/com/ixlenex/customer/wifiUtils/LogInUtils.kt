/*
 * Saves a login result to WifiShareSetting and to the in-memory WifiUserManager, and clears both
 * on logout. Save and remove write the same three entries, so the two mirror each other.
 */
package com.ixlenex.customer.wifiUtils

import android.content.Context

import com.google.gson.Gson
import com.telrotra.library_network.baen.WifiLoginData
import com.telrotra.library_network.utils.WifiShareSetting

class LogInUtils {

    companion object {

        fun saveLogInData(context: Context, loginData: WifiLoginData) {
            // A null token is stored as an empty string, the same value that removeLogInData
            // writes.
            WifiShareSetting(context).setWifiToken(loginData.token ?: "")
            WifiShareSetting(context).setWifiUserBean(Gson().toJson(loginData))
            WifiShareSetting(context).setSetPassword(loginData.isSetPassword.toString())
            WifiUserManager.instance.setUser(loginData)
        }

        fun removeLogInData(context: Context) {
            WifiShareSetting(context).setWifiToken("")
            WifiShareSetting(context).setWifiUserBean("")
            WifiShareSetting(context).setSetPassword("")
            WifiUserManager.instance.clearUser()
        }

    }
}
