package com.privara.customer.common

import android.content.Context
import com.dorvavel.lib_network.Constants
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * WeChat calls of the shopping part, through the WeChat SDK.
 */
object WxShareUtils {

    /** Opens the release version of the mini program userName at path in the WeChat app. */
    fun launchMiniProgram(context: Context?, path: String?, userName: String?) {
        val api = WXAPIFactory.createWXAPI(context, Constants.WX_APP_ID)
        val req = WXLaunchMiniProgram.Req()
        req.userName = userName
        req.path = path
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
        api.sendReq(req)
    }
}
