/*
 * Loads one merchant's details: getMerchantDetail reads the current userId, fetches that record
 * and posts the converted result to wifiUserDetailsData, so userId must be set before the call.
 */
package com.ixlenex.customer.merchant.viewModel

import androidx.lifecycle.MutableLiveData
import com.galleno.lib_base.viewmodel.WifiBaseViewModel
import com.telrotra.library_network.baen.WifiUserDetailsData
import com.telrotra.library_network.getCustomerService

class WifiMerchantDetailViewModel : WifiBaseViewModel() {

    val wifiUserDetailsData = MutableLiveData<WifiUserDetailsData>()
    val userId = MutableLiveData<String>()

    fun getMerchantDetail(){
        launchUI {
            val userMsgById = getCustomerService().getUserMsgById(userId.value)
            wifiUserDetailsData.value = userMsgById.dataConvert()
        }
    }
}
