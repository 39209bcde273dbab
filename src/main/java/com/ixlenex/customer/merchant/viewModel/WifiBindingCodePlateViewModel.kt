/*
 * Drives binding a code plate to a WiFi account: wifiId and userId must be set before the calls
 * that read them, since the paged binding list and the QR binding both use their current values.
 * getNewData fetches one page of existing bindings, getUserWifiAccount loads the account itself,
 * and bindingWifiQr sends scanned text and routes the reply to one of three result LiveData by its
 * code.
 */
package com.ixlenex.customer.merchant.viewModel

import androidx.lifecycle.MutableLiveData
import com.galleno.lib_base.viewmodel.WifiBaseViewModel
import com.telrotra.library_network.baen.WifiBindingListByPageData
import com.telrotra.library_network.baen.WifiUserWifiAccountData
import com.telrotra.library_network.getCustomerService
import com.telrotra.library_network.response.WifiBaseListResponse
import com.telrotra.library_network.response.WifiBaseResponse
import com.telrotra.library_network.utils.WifiMapToJsonUtils

class WifiBindingCodePlateViewModel : WifiBaseViewModel() {

    /**
     * Read as wifiAccountId by getNewData and passed to businessBindingWifiQr; if never set, null
     * is sent in both places.
     */
    val wifiId = MutableLiveData<String>()
    val userId = MutableLiveData<String>()

    val wifiUserWifiAccountData = MutableLiveData<WifiUserWifiAccountData>()
    val scanningResultError = MutableLiveData<String>()
    val scanningResultSpecialError = MutableLiveData<String>()
    val scanningResultSuccess = MutableLiveData<String>()
    val wifiBindingListByPageData =
        MutableLiveData<WifiBaseResponse<WifiBaseListResponse<WifiBindingListByPageData>>>()


    override fun getNewData() {
        super.getNewData()
        // Page size is fixed at 20 here rather than taken from pageBean, and pageIndex is read
        // only after super.getNewData() has run.
        baseMap = (
            mapOf(
                "pageIndex" to pageBean.pageIndex,
                "pageSize" to 20,
                "wifiAccountId" to wifiId.value
            )
        )
        launchUI {
            WifiMapToJsonUtils.toObjJson(baseMap).let {
                getCustomerService().getWifiBindingListByPage(it).let {

                    // The raw response keeps its code, st, et and msg, while its data is replaced
                    // by the dataConvert result, so observers get the status fields together with
                    // the converted page.
                    it.dataConvert().let { it1 ->
                        wifiBindingListByPageData.value =
                            WifiBaseResponse(
                                code = it.code,
                                st = it.st,
                                et = it.et,
                                msg = it.msg,
                                data = it1
                            )
                    }
                }
            }
        }

    }


    fun getUserWifiAccount(wifiId: String?) {
        launchUI {
            getCustomerService().getUserWifiAccount(wifiId)
                .let {

                    wifiUserWifiAccountData.value = it.dataConvert()

                }

        }
    }

    fun bindingWifiQr(strText: String) {

        launchSub {
            getCustomerService()
                .businessBindingWifiQr(strText, wifiId.value, userId.value)
                .apply {
                    // Route the message to the LiveData matching the response code
                    when (code) {
                        "999999" -> {
                            // For this code no LiveData is set; the block ends by throwing an
                            // exception that carries the server message.
                            throw Exception(msg)
                        }
                        "508538" -> {
                            scanningResultSpecialError.value = msg
                        }
                        "000000" -> {
                            scanningResultSuccess.value = msg
                        }
                        else -> {
                            scanningResultError.value = msg
                        }
                    }
                }
        }
    }
}
