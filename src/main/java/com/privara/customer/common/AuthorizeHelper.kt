/*
 * Sends OpenSDK login and payment requests, and holds their outcomes in two process-wide LiveData
 * values that other code fills through the setters and observers read.
 */
package com.privara.customer.common

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.dorvavel.lib_network.bean.WxObject
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object AuthorizeHelper {
    /**
     * Created with an initial value, so a new observer receives a value at once; wxResult has none
     * until setWxPayResult runs.
     */
    var wxAuthResult = MutableLiveData<String>("")
    var wxResult = MutableLiveData<String>()

    /**
     * Both setters assign .value, so they must be called on the main thread.
     */
    fun setWxAuthResult(code: String) {
        wxAuthResult.value = code
    }

    fun setWxPayResult(code: String) {
        wxResult.value = code
    }

    fun startAuthWx(mContext: Context) {
        // A new API object is created and registered on each call. The reply does not come back
        // from this method.
        val wxApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true)
        wxApi.registerApp("YOUR_WECHAT_APP_ID")
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wechat_sdk_demo_test"
        wxApi.sendReq(req)
    }

    fun startPayWx(wxObject: WxObject?, mContext: Context) {
        // Every PayReq field is copied from wxObject; with a null wxObject all of them are null.
        val wxApi = WXAPIFactory.createWXAPI(mContext, wxObject?.appId, true)
        wxApi.registerApp(wxObject?.appId)
        val req = PayReq()
        req.run {
            appId = wxObject?.appId
            partnerId = wxObject?.partnerId
            nonceStr = wxObject?.nonceStr
            timeStamp = wxObject?.timeStamp
            packageValue = wxObject?.packageValue
            prepayId = wxObject?.prepayId
            sign = wxObject?.sign
            wxApi.sendReq(this)
        }
    }

}
