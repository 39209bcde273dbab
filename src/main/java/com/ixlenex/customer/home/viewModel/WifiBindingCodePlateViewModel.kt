/*
 * Holds the state for a Wi-Fi account's bindings screen: it loads the account's binding list,
 * loads the account's details and binds a scanned QR code to the account. Every outcome is exposed
 * through a LiveData field that the view observes. getNewData reads the account ID from
 * wifiAccountId, so that field must be set before getNewData runs. Each request runs in a
 * coroutine helper from the base class and writes its result to one field, and the QR outcome is
 * split across three fields by response code.
 */
package com.ixlenex.customer.home.viewModel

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
     * 扫描二维码并绑定 成功
     */
    val scanningResultSuccess = MutableLiveData<String>()

    /**
     * 扫描二维码并绑定 失败
     */
    val scanningResultError = MutableLiveData<String>()

    /**
     * 扫描二维码并绑定 特殊错误
     */
    val scanningResultSpecialError = MutableLiveData<String>()

    /**
     * WiFi账户ID
     */
    val wifiAccountId = MutableLiveData<String>()

    /**
     * 用户的WIFI信息
     */
    val wifiUserWifiAccountData = MutableLiveData<WifiUserWifiAccountData>()

    /**
     * WIFI的列表数据
     */
    val wifiBindingListByPageData =
        MutableLiveData<WifiBaseResponse<WifiBaseListResponse<WifiBindingListByPageData>>>()

    /**
     * 获取wifi绑定的列表数据
     */
    override fun getNewData() {
        super.getNewData()
        // pageSize is fixed at 20, and pageIndex is read from pageBean only after the super call.
        // If wifiAccountId was never set, the map carries a null ID.
        baseMap = mapOf(
            "pageIndex" to pageBean.pageIndex,
            "pageSize" to 20,
            "wifiAccountId" to (wifiAccountId.value)
        )
        launchUI {
            val result = getCustomerService()
                .getWifiBindingListByPage(WifiMapToJsonUtils.toObjJson(baseMap))
            val data = result.dataConvert() as WifiBaseListResponse<WifiBindingListByPageData>
            // Rebuilds the response around the converted page so observers get the server's code,
            // st, et and msg together with the list, not only the data.
            wifiBindingListByPageData.value = WifiBaseResponse(
                code = result.code,
                st = result.st,
                et = result.et,
                msg = result.msg,
                data = data
            )
        }
    }

    /**
     * 获取用户的WIFI信息
     *
     * @param wifiId WIFI的ID
     */
    fun getUserWifiAccount(wifiId: String?) {
        launchUI {
            val result = getCustomerService()
                .getUserWifiAccount(wifiAccountId = wifiId)
            wifiUserWifiAccountData.value = result.dataConvert()
        }
    }

    /**
     * 扫描二维码并绑定
     *
     * @param scanning 二维码内容
     * @param wifiAccountId WIFI账户ID
     */
    fun bindingWifiQr(scanning: String, wifiAccountId: String) {
        launchSub {
            val result = getCustomerService().bindingWifiQr(scanning,wifiAccountId)
            // Codes are matched as strings. Any code other than the three listed goes to
            // scanningResultError.
            when (result.code) {
                //成功
                "000000" -> {
                    scanningResultSuccess.value = result.msg
                }
                //特殊错误
                "508538" -> {
                    scanningResultSpecialError.value = result.msg
                }
                //抛出异常
                "999999" -> {
                    // The thrown exception ends the block without setting any of the three outcome
                    // fields, so handling falls to launchSub.
                    throw Exception(result.msg)
                }
                //其他错误
                else -> {
                    scanningResultError.value = result.msg
                }
            }
        }
    }
}
