/*
 * Loads the QR-code data of one Wi-Fi and saves the text shown above and below the code. Both
 * calls read their identifiers from LiveData fields, so wifiId must be set before getNewData, and
 * id and wifiQrCodeId must be set before updateWifiQrCodeText.
 */
package com.ixlenex.customer.home.viewModel

import androidx.lifecycle.MutableLiveData
import com.galleno.lib_base.viewmodel.WifiBaseViewModel
import com.telrotra.library_network.baen.WifiQrCodeData
import com.telrotra.library_network.customerService
import com.telrotra.library_network.utils.WifiMapToJsonUtils

class WifiSystemQrCodeViewModel : WifiBaseViewModel() {
    val wifiId = MutableLiveData<String>()
    val wifiQrCodeId = MutableLiveData<String>()
    val id = MutableLiveData<String>()
    val wifiQrCodeData = MutableLiveData<WifiQrCodeData>()

    val updateWifiQrCodeTextSuccess = MutableLiveData<String>()

    override fun getNewData() {
        super.getNewData()
        launchUI {
            val qrCodeData = customerService.getQrCodeData(wifiId.value)
            wifiQrCodeData.value = qrCodeData.dataConvert()
        }

    }

    fun updateWifiQrCodeText(
        topTitle: String, topContent: String, bottomTitle: String, bottomContent: String
    ) {
        // The top pair goes under titleTop/textTop and the bottom pair under titleFloor/textFloor;
        // an unset id or wifiQrCodeId is sent as null.
        baseMap = mapOf(
            "id" to id.value,
            "wifiQrCodeId" to wifiQrCodeId.value,
            "titleTop" to topTitle,
            "textTop" to topContent,
            "titleFloor" to bottomTitle,
            "textFloor" to bottomContent
        )

        launchSub {
            val result = customerService.updateWifiQrCodeText(
                WifiMapToJsonUtils.toObjJson(baseMap)
            )
            // The converted result, not the raw response, is what observers receive as the success
            // value.
            updateWifiQrCodeTextSuccess.value = result.dataConvert()
        }
    }
}
