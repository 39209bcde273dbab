/*
 * The screen WeChat starts with a payment's answer (WeChat Pay looks for
 * <application id>.wxapi.WXPayEntryActivity). The SDK checks the answer and hands it to onResp;
 * its result code goes to the paying screen through AuthorizeHelper.setWxPayResult, and that
 * screen then asks the server whether the order is paid. Nothing is shown: the screen closes at once.
 */
package com.privara.customer.wxapi

import android.app.Activity
import android.os.Bundle
import com.privara.customer.common.AuthorizeHelper
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true).handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq?) {}

    override fun onResp(resp: BaseResp?) {
        if (resp?.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            AuthorizeHelper.setWxPayResult(resp.errCode.toString())
        }
    }
}
