package com.dorvavel.lib_network

import android.content.Context
import com.dorvavel.lib_common.expand.SharedPreferencesExp

/**
 * Each property is stored under the key string beside it, so renaming a key loses values saved
 * under the old one.
 */
class ShareSetting(context: Context){
    var token by SharedPreferencesExp(context,"token","")

    var phone by SharedPreferencesExp(context,"phone","")

    var userImg by SharedPreferencesExp(context,"userImg","")

    var nikeName by SharedPreferencesExp(context,"nikeName","")

    var userNum by SharedPreferencesExp(context,"userNum","")

    var keyWords by SharedPreferencesExp(context,"keyWords","")

    var takeOutType by SharedPreferencesExp(context,"takeOutType",0)

    /** The logged-in user, as JSON. */
    var userBean by SharedPreferencesExp(context,"userBean","")

    /** Whether the user has agreed to the privacy terms on the first launch. */
    private var readPermissionFlag by SharedPreferencesExp(context,"readPermission",false)

    /** The last text the user copied from the app. */
    var clipText by SharedPreferencesExp(context,"clipText","")

    fun isReadPermission(): Boolean = readPermissionFlag

    fun setReadPermission(agreed: Boolean) {
        readPermissionFlag = agreed
    }

    /** The rebate countdown: when the current period started and the length it was set to (ms). */
    var startTime by SharedPreferencesExp(context,"startTime",0L)
    /** 1 once the user has bound a shopping platform account. */
    var bindThirdPlatform by SharedPreferencesExp(context,"bindThirdPlatform",0)


    var oldTime by SharedPreferencesExp(context,"oldTime",0L)
    /** Home activity clicks not yet reported: a JSON list of {id, hits}. */
    var countHomeActivityClickNumData by SharedPreferencesExp(context,"countHomeActivityClickNumData","")
    /** The new home's module list as last loaded: a JSON list of HomeMenuData. */
    var homeMenuData by SharedPreferencesExp(context,"homeMenuData","")
    /** The guide image last seen in the cache, shown when the current one isn't cached yet. */
    var homePageImage by SharedPreferencesExp(context,"homePageImage","")

    /** The user's recent search words, newest first, as a JSON array. */
    var searchCacheData by SharedPreferencesExp(context,"searchCacheData","")
    /** The VIP mall's fund posters last shown from Glide's cache (url, "" once used). */
    var privilegedZoneImage by SharedPreferencesExp(context,"privilegedZoneImage","")
    var privilegedZoneImageTwo by SharedPreferencesExp(context,"privilegedZoneImageTwo","")
    /** The VIP mall's repeating countdown: its cycle and the time left when last seen (ms). */
    var privilegedZoneLastCycleTime by SharedPreferencesExp(context,"privilegedZoneLastCycleTime",0L)
    var privilegedZoneSurplusTime by SharedPreferencesExp(context,"privilegedZoneSurplusTime",0L)
    /** The self-made material figures of the four periods, as JSON, and the cumulative settlement. */
    var sourceMaterial by SharedPreferencesExp(context,"sourceMaterial","")
    var settlement by SharedPreferencesExp(context,"settlement","")
}
