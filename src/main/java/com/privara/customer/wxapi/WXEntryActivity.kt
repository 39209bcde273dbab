/*
 * The screen WeChat starts with its answer (WeChat looks for <application id>.wxapi.WXEntryActivity).
 * The SDK checks the answer and hands it to onResp; an authorisation's code goes to the screen that
 * asked for it through AuthorizeHelper.setWxAuthResult (the wifi part's and the shopping part's). Nothing is shown: the screen closes at once.
 */
package com.privara.customer.wxapi

import android.app.Activity
import android.os.Bundle
import com.ixlenex.customer.wifiUtils.AuthorizeHelper
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true).handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq?) {}

    // A refused or cancelled authorisation hands on nothing.
    override fun onResp(resp: BaseResp?) {
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            AuthorizeHelper.setWxAuthResult(resp.code)
            com.privara.customer.common.AuthorizeHelper.setWxAuthResult(resp.code)
        }
    }
}
