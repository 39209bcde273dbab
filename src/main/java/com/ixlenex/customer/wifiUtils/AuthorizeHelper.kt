/*
 * Starts WeChat SDK authorization and keeps the returned code in a shared LiveData, which
 * setWxAuthResult fills once the code arrives.
 */
package com.ixlenex.customer.wifiUtils

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.telrotra.library_network.utils.WifiToastUtil

object AuthorizeHelper {
    //微信授权返回的code
    var wxAuthResult: MutableLiveData<String> = MutableLiveData()


    /**
     * Uses setValue, so it must be called on the main thread.
     */
    fun setWxAuthResult(code:String){
        wxAuthResult.value = code
    }

    /**
     * A new IWXAPI is created and registered on every call; when WeChat is missing, only a toast
     * appears and wxAuthResult stays unchanged.
     */
    fun startAuthWx(mContext: Context){
        //初始化WXAPIFactory
        val api: IWXAPI = WXAPIFactory.createWXAPI(mContext,
            "YOUR_WX_APP_ID",
            true)
        api.registerApp("YOUR_WX_APP_ID")

        if (!api.isWXAppInstalled) {
            WifiToastUtil.showShortToastCenter(mContext,"请先安装微信")
        } else {
            val req: SendAuth.Req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            req.state = "wechat_sdk_demo_test"
            api.sendReq(req)

        }

    }


}
