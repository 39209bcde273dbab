/*
 * Backs the personal-center screen: each method starts one customer-service request inside a
 * launch block from the base view model and posts the result into its own LiveData for the screen
 * to observe. The calls share no state and can run in any order.
 */
package com.ixlenex.customer.personal_center.viewModel

import androidx.lifecycle.MutableLiveData

import com.galleno.lib_base.viewmodel.WifiBaseViewModel
import com.telrotra.library_network.getCustomerService
import com.telrotra.library_network.baen.WifiPersonalCenterData
import com.telrotra.library_network.baen.WifiUserWifiAccountByCipherData
import com.telrotra.library_network.response.WifiBaseResponse

class WifiPersonalCenterViewModel :WifiBaseViewModel(){
    val wifiPersonalCenterData: MutableLiveData<WifiPersonalCenterData> = MutableLiveData()

    /**
     * Holds the whole response wrapper, because the scan result is stored without going through
     * dataConvert, unlike the other two calls.
     */
    val wifiUserWifiAccountByCipherData: MutableLiveData<WifiBaseResponse<WifiUserWifiAccountByCipherData>> = MutableLiveData()
    val unbindingWifiQrSuccess: MutableLiveData<String> = MutableLiveData()


    fun ScanCodeResult(scanningResult: String) {
        launchSub {
            //扫码结果
            wifiUserWifiAccountByCipherData.value = getCustomerService().getUserWifiAccountByCipher(scanningResult)
        }
    }

    fun unbindingWifiQr(wifiQrCodeId: String?) {
        launchSub {
            //解绑wifi
            unbindingWifiQrSuccess.value = getCustomerService().unbindingWifiQr(wifiQrCodeId).dataConvert()
        }
    }

    fun getPersonalCenter(){
        launchUI {
            wifiPersonalCenterData.value = getCustomerService().getPersonalCenter().dataConvert()
        }
    }
}
