package com.privara.customer.common

import android.content.Context
import com.dorvavel.lib_network.Constants
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import java.net.URL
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

    /** Shares the image to a WeChat chat. */
    fun shareImg(context: Context?, bitmap: Bitmap?) {
        val req = SendMessageToWX.Req()
        req.message = WXMediaMessage(WXImageObject(bitmap))
        req.scene = SendMessageToWX.Req.WXSceneSession
        WXAPIFactory.createWXAPI(context, Constants.WX_APP_ID).sendReq(req)
    }

    /** Fetches the image at url off the main thread, hands it to onLoaded and returns it (null when it can't be had). */
    fun returnBitMap(url: String?, onLoaded: ((Bitmap?) -> Unit)? = null): Bitmap? {
        var bitmap: Bitmap? = null
        val t = Thread { bitmap = runCatching { URL(url).openStream().use { BitmapFactory.decodeStream(it) } }.getOrNull() }
        t.start()
        t.join()
        onLoaded?.invoke(bitmap)
        return bitmap
    }

    /** Shares the web page at webUrl to a WeChat chat, with the image at thumbUrl as its thumbnail. */
    fun shareWeb(context: Context?, webUrl: String?, thumbUrl: String?) {
        Thread {
            val req = SendMessageToWX.Req()
            req.message = WXMediaMessage(WXWebpageObject(webUrl))
            returnBitMap(thumbUrl)?.let { req.message.setThumbImage(Bitmap.createScaledBitmap(it, 150, 150, true)) }
            req.scene = SendMessageToWX.Req.WXSceneSession
            WXAPIFactory.createWXAPI(context, Constants.WX_APP_ID).sendReq(req)
        }.start()
    }
}
