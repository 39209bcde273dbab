/*
 * Fetches withdrawal info and sends account-change, verification-code and apply requests through
 * customerService, writing each converted response into its own LiveData. Each request has a
 * dedicated field, so a screen observes only the results it needs.
 */
package com.ixlenex.customer.personal_center.viewModel

import androidx.lifecycle.MutableLiveData
import com.galleno.lib_base.viewmodel.WifiBaseViewModel
import com.telrotra.library_network.customerService
import com.telrotra.library_network.baen.WithdrawalInfoData
import com.telrotra.library_network.utils.WifiMapToJsonUtils
import okhttp3.RequestBody

class WifiWithdrawalViewModel: WifiBaseViewModel() {


    /**
     * Filled by getNewData; the three String fields below each receive the converted result of one
     * request.
     */
    val withdrawalInfoData = MutableLiveData<WithdrawalInfoData>()
    val withdrawAccountChangeSuccess = MutableLiveData<String>()
    val sendWithdrawAccountChangeCodeSuccess = MutableLiveData<String>()
    val setApplySuccess = MutableLiveData<String>()

    override fun getNewData() {
        super.getNewData()

        launchUI {
            val withdrawalInfo = customerService.getWithdrawalInfo()
            withdrawalInfoData.value = withdrawalInfo.dataConvert()
        }
    }

    fun withdrawAccountChange(code: String?, type: Int,phone:String) {
        // The values go to baseMap before the coroutine starts, because the request body is
        // then built from baseMap.
        baseMap = (mapOf("code" to code, "payType" to type,"phone" to phone))

        launchSub {
            val requestBody: RequestBody = WifiMapToJsonUtils.toObjJson(baseMap)
            withdrawAccountChangeSuccess.value =
                customerService.withdrawAccountChange(requestBody).dataConvert()
        }
    }

    /**
     * Unlike withdrawAccountChange, the phone is passed straight to the service rather than
     * through the base map.
     */
    fun sendWithdrawAccountChangeCode(phone:String){
        launchSub {
            sendWithdrawAccountChangeCodeSuccess.value =
                customerService.sendWithdrawAccountChangeCode(phone).dataConvert()
        }
    }

    fun setApply(toString: String) {
        launchSub {
            setApplySuccess.value = customerService.setApply(toString).dataConvert()
        }
    }
}
