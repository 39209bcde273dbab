/*
 * Sends login and verification-code requests through customerService inside launchSub, converts
 * each response with dataConvert and publishes the result to a LiveData for observers. login first
 * stores its four fields in baseMap, which is then serialized to JSON for the request.
 */
package com.ixlenex.customer.login.viewModel

import androidx.lifecycle.MutableLiveData

import com.galleno.lib_base.viewmodel.WifiBaseViewModel
import com.telrotra.library_network.baen.WifiLoginData
import com.telrotra.library_network.customerService
import com.telrotra.library_network.utils.WifiMapToJsonUtils

class WifiLoginViewModel : WifiBaseViewModel() {
    var wifiLoginData: MutableLiveData<WifiLoginData> = MutableLiveData()
    var successVerificationCode: MutableLiveData<String> = MutableLiveData()

    fun login(inputCode: String, loginType: Int, phone: String, veriCode: String) {
        // baseMap is replaced on every call, and loginType goes into it as a string because the
        // map holds only strings.
        baseMap = mapOf(
            "inputCode" to inputCode,
            "loginType" to loginType.toString(), "phone" to phone,
            "veriCode" to veriCode
        )
        launchSub({
            wifiLoginData.value =
                
                    customerService.setLogin(
                        WifiMapToJsonUtils.toObjJson(baseMap)
                    )
                .dataConvert()
        })
    }

    fun getVerificationCode(phone: String, type: Int) {
        launchSub({
            // Observers of successVerificationCode get the converted response; phone and type are
            // passed to the service as given.
            successVerificationCode.value =
                customerService.getVerificationCode(phone, type).dataConvert()
        })
    }
}
