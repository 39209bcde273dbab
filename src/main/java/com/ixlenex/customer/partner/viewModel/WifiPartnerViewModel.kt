/*
 * Loads a paged list of partners or agents and one user's details, and saves a user's remark, each
 * through a customer-service call run inside launchUI or launchSub. getNewData builds its request
 * from the condition and sort LiveData and from pageBean, reading their values when the map is
 * built, so those values must be set before it runs. The list response is stored without
 * conversion, while the other two calls pass their replies through dataConvert.
 */
package com.ixlenex.customer.partner.viewModel

import androidx.lifecycle.MutableLiveData
import com.galleno.lib_base.viewmodel.WifiBaseViewModel
import com.telrotra.library_network.baen.WifiUserDetailsData
import com.telrotra.library_network.getCustomerService
import com.telrotra.library_network.response.WifiBaseListResponse
import com.telrotra.library_network.response.WifiBaseResponse
import com.telrotra.library_network.baen.WifiMyPartnerListData
import com.telrotra.library_network.utils.WifiMapToJsonUtils

class WifiPartnerViewModel : WifiBaseViewModel() {
    override fun getNewData() {
        super.getNewData()
        // Replaces the shared baseMap. userType is always 1 here, while sort selects the tab.
        baseMap =
            mapOf(
                "condition" to condition.value,
                /**   1合伙人  2代理 */
                "sort" to sort.value,
                "pageIndex" to pageBean.pageIndex,
                "pageSize" to pageBean.pageSize,
                "userType" to 1
            )
        launchUI {
            partnerListData.value = getCustomerService().getMyPartnerList(WifiMapToJsonUtils.toObjJson(baseMap))
        }

    }

    val wifiUserDetailsData = MutableLiveData<WifiUserDetailsData>()
    fun getUserMsgById(userId: String?) {
        launchUI {
            wifiUserDetailsData.value = getCustomerService().getUserMsgById(userId).dataConvert()
        }
    }

    val condition = MutableLiveData<String>()    //查询条件
    val updateUserRemarkSuccess = MutableLiveData<String>()    //编辑合伙人信息备注
    val sort = MutableLiveData<Int>()    //当前tab 1合伙人 2代理
    val partnerListData = MutableLiveData<WifiBaseResponse<WifiBaseListResponse<WifiMyPartnerListData>>>()  //合伙人或代理列表

    /**
     * Observers of updateUserRemarkSuccess receive the converted reply.
     */
    fun updateUserRemark(userId:String?, remark:String){
        launchSub {
            updateUserRemarkSuccess.value = getCustomerService().updateUserRemark(userId,remark).dataConvert()
        }
    }


}
