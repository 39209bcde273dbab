/*
 * Loads a paged WiFi list filtered by the wifiName and userId LiveData, and sends batch recycle or
 * delete requests for WiFi account IDs. getNewData builds its request from pageBean and both
 * LiveData values, then posts the wrapped result to wifiHomeWifiListData. recycleWifi and
 * delBatchWifi share one response pattern: success goes to their own LiveData and two listed codes
 * go to wifiError. All three overwrite the inherited baseMap, so it only holds the latest request.
 */
package com.ixlenex.customer.merchant.viewModel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.galleno.lib_base.viewmodel.WifiBaseViewModel
import com.telrotra.library_network.getCustomerService
import com.telrotra.library_network.baen.WifiHomeWifiListData
import com.telrotra.library_network.response.WifiBaseListResponse
import com.telrotra.library_network.response.WifiBaseResponse
import com.telrotra.library_network.utils.WifiMapToJsonUtils

class WifiOperationViewModel : WifiBaseViewModel() {

    val wifiName:MediatorLiveData<String?> = MediatorLiveData()

    val userId:MediatorLiveData<String?> = MediatorLiveData()

    val recycleWifiSuccess = MediatorLiveData<String>()

    val wifiError = MediatorLiveData<String>()

    val delBatchWifiSuccess = MediatorLiveData<String>()

    override fun getNewData() {
        super.getNewData()
        // Values are read at call time, so userId and wifiName must be set first; a null value is
        // passed as a null entry.
        baseMap = mapOf(
            "pageIndex" to pageBean.pageIndex,
            "pageSize" to pageBean.pageSize,
            "wifiName" to wifiName.value,
            "userType" to 3,
            "userId" to userId.value,
            "sortFlag" to 2
        )
        launchUI {
            getCustomerService().getWifiListByPage(WifiMapToJsonUtils.toObjJson(baseMap)).apply {
                // Keeps code, st, et and msg but replaces the payload with the dataConvert()
                // result.
                wifiHomeWifiListData.value = WifiBaseResponse(code, st, et, msg,dataConvert())
            }
        }
    }


    var wifiHomeWifiListData = MutableLiveData<WifiBaseResponse<WifiBaseListResponse<WifiHomeWifiListData>>?>()


    /*
   * 物理回收设备
   * */
    fun recycleWifi(array: ArrayList<String>) {
        launchSub {
            baseMap = mapOf(
                "userId" to userId.value,
                "wifiAccountIds" to array,
            )
            val response = getCustomerService().recycleWifi(WifiMapToJsonUtils.toObjJson(baseMap))
            // Codes 508562 and 508563 reach wifiError without throwing; any other non-success code
            // throws, leaving it to launchSub's error handling.
            when(response.code){
                "000000"->{recycleWifiSuccess.value = response.data}
                "508562"->{
                    wifiError.value = response.msg
                }
                "508563"->{
                    wifiError.value = response.msg
                }
                else -> throw Exception(response.msg)
            }
        }
    }

    /*
   * 物理除名设备
   * */
    fun delBatchWifi(array: ArrayList<String>) {
        launchSub {
            baseMap = mapOf(
                "userId" to userId.value,
                "wifiAccountIds" to array,
            )
            val response = getCustomerService().delBatchWifi(WifiMapToJsonUtils.toObjJson(baseMap))
            // Same code handling as recycleWifi, but success goes to delBatchWifiSuccess.
            when(response.code){
                "000000"->{delBatchWifiSuccess.value = response.data}

                "508562"->{
                    wifiError.value = response.msg
                }
                "508563"->{
                    wifiError.value = response.msg
                }
                else -> throw Exception(response.msg)
            }
        }
    }
}
