/*
 * Backs a screen that creates, loads, edits and deletes one Wi-Fi entry. Each action sends a
 * request through the customer service and posts the converted reply to its own LiveData field.
 * Create and update first store their form values in the shared baseMap, which is turned into JSON
 * inside the coroutine; load and delete pass only the ID. Loading runs through launchUI, while the
 * write actions use launchSub.
 */
package com.ixlenex.customer.home.viewModel

import androidx.lifecycle.MutableLiveData
import com.galleno.lib_base.viewmodel.WifiBaseViewModel
import com.telrotra.library_network.baen.WifiUserWifiAccountData
import com.telrotra.library_network.getCustomerService
import com.telrotra.library_network.utils.WifiMapToJsonUtils

class WifiCreateWifiViewModel : WifiBaseViewModel() {

    /**
     * 创建新的WIFI ID
     */
    val createWifiIdData = MutableLiveData<String>()

    /**
     * 更新wifi 的数据返回
     */
    val upDataWifiData = MutableLiveData<String>()

    /**
     * 删除wifi 的数据返回
     */
    val deleteWifiData = MutableLiveData<String>()

    /**
     * wifi 的数据信息
     */
    val wifiUserWifiAccountData = MutableLiveData<WifiUserWifiAccountData>()

    /**
     * 创建新的wifi
     *
     * @param wifiName WIFI的名称
     * @param wifiAccount WIFI账户
     * @param wifiPassword WIFI密码
     */
    fun createWifi(wifiName: String, wifiAccount: String, wifiPassword: String) {
        baseMap = mapOf(
            "wifiName" to wifiName,
            "wifiAccount" to wifiAccount,
            "wifiPassword" to wifiPassword
        )
        launchSub {
            val result = getCustomerService()
                .createWifi(WifiMapToJsonUtils.toObjJson(baseMap))
            createWifiIdData.value = result.dataConvert()
        }
    }

    /**
     * Fetches one entry by ID and posts it to wifiUserWifiAccountData. A null wifiId is passed to
     * the service unchanged.
     */
    fun getUserWifiAccount(wifiId: String?) {
        launchUI {
            val result = getCustomerService()
                .getUserWifiAccount(wifiAccountId = wifiId)
            wifiUserWifiAccountData.value = result.dataConvert()
        }
    }

    /**
     * 更新wifi模块数据
     *
     * @param id wifi id
     * @param wifiName WIFI的名称
     * @param wifiAccount WIFI账户
     * @param wifiPassword WIFI密码
     */
    fun upDataWifi(id: String?, wifiName: String, wifiAccount: String, wifiPassword: String) {
        // The id is put into the map even when null; how a null value is serialized is left to
        // WifiMapToJsonUtils.
        baseMap = mapOf(
            "id" to id,
            "wifiName" to wifiName,
            "wifiAccount" to wifiAccount,
            "wifiPassword" to wifiPassword
        )
        launchSub {
            val result = getCustomerService()
                .upDataWifi(WifiMapToJsonUtils.toObjJson(baseMap))
            upDataWifiData.value = result.dataConvert()
        }
    }

    /**
     * Unlike create and update, the ID goes straight to the service without building baseMap.
     */
    fun deleteWifi(wifiId: String?) {
        launchSub {
            val result = getCustomerService().deleteWifi(wifiId)
            deleteWifiData.value = result.dataConvert()
        }
    }
}
