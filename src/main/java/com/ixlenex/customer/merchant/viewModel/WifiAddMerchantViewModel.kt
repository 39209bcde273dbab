/*
 * Sends a new partner record to the customer service: the four form values are stored as the base
 * map, serialized to JSON and posted with addUserBusiness, and the converted reply is published
 * through addUserBusinessSuccess.
 */
package com.ixlenex.customer.merchant.viewModel

import androidx.lifecycle.MutableLiveData
import com.galleno.lib_base.viewmodel.WifiBaseViewModel
import com.telrotra.library_network.getCustomerService
import com.telrotra.library_network.utils.WifiMapToJsonUtils

class WifiAddMerchantViewModel : WifiBaseViewModel() {

    val addUserBusinessSuccess =  MutableLiveData<String>()

    fun addUserBusiness(namePartner: String?, remarkPartner: String?, phone: String, proportionPartner: String?) {
        // The map is set before the launch because the coroutine reads it back through baseMap;
        // null name, remark or share values stay in it as null entries.
        baseMap = (mapOf(
            "name" to namePartner,
            "phone" to phone,
            "remarks" to remarkPartner,
            "rewardPercent" to proportionPartner
        ))
        launchSub {
            val addUserBusiness =
                WifiMapToJsonUtils.toObjJson(baseMap)
                    .let { getCustomerService().addUserBusiness(it) }
            addUserBusiness.dataConvert().let {
                addUserBusinessSuccess.value = it
            }
        }
    }
}
