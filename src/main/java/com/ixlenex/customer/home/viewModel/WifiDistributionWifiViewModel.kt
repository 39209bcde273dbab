/*
 * Loads a paged list of sub-users filtered by an account-name keyword, and assigns a Wi-Fi to a
 * chosen sub-user. getNewData builds the paging and filter map, sends it as JSON to
 * getWifiSubUserListByPage and republishes the response with its body passed through dataConvert.
 * distributionWifi routes the server's result code to one of two LiveData fields, or throws.
 */
package com.ixlenex.customer.home.viewModel

import androidx.lifecycle.MutableLiveData
import com.galleno.lib_base.viewmodel.WifiBaseViewModel
import com.telrotra.library_network.baen.WifiSubUserListData
import com.telrotra.library_network.customerService
import com.telrotra.library_network.response.WifiBaseListResponse
import com.telrotra.library_network.response.WifiBaseResponse
import com.telrotra.library_network.utils.WifiMapToJsonUtils

class WifiDistributionWifiViewModel : WifiBaseViewModel() {
    //关键字 账号名称
    val userName = MutableLiveData<String>()
    //下发wifi
    val distributionWifiError = MutableLiveData<String>()
    val distributionWifiSuccess = MutableLiveData<String>()
    //查询子用户列表
    var wifiSubUserListByPageData = MutableLiveData<WifiBaseResponse<WifiBaseListResponse<WifiSubUserListData>>>()

    override fun getNewData() {
        super.getNewData()

        // userName.value is read when the map is built, so it must be set before calling; an unset
        // keyword goes in as null. "userType" is always 3 here.
        baseMap = mapOf(
            "pageIndex" to pageBean.pageIndex,
            "pageSize" to pageBean.pageSize,
            "userName" to userName.value,
            "userType" to 3
        )


        launchUI {
            val params = WifiMapToJsonUtils.toObjJson(baseMap)
            val response = customerService.getWifiSubUserListByPage(params)
            val convert = response.dataConvert()
            // The new WifiBaseResponse keeps the server's code, st, et and msg but carries the
            // converted body.
            wifiSubUserListByPageData.value =
                WifiBaseResponse(response.code, response.st, response.et, response.msg, convert)
        }


    }


    fun distributionWifi(id: String?, wifiId: String?) {
        launchSub {
            val distributionWifi = customerService.distributionWifi(id, wifiId)
            // Only "000000" posts msg to distributionWifiSuccess and only "508537" posts msg to
            // distributionWifiError; any other code becomes an Exception carrying msg, thrown
            // inside the launchSub block.
            when (distributionWifi.code) {
                "000000" -> {
                    distributionWifiSuccess.value = distributionWifi.msg
                }
                "508537" -> {
                    distributionWifiError.value = distributionWifi.msg
                }
                else -> {
                    throw Exception(distributionWifi.msg)
                }
            }

        }
    }

}
