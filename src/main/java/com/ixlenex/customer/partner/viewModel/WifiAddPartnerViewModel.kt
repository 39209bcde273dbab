/*
 * Sends a new partner or agent's details to the customer service and publishes the converted reply
 * in addUserPartnerSuccess. Each call rebuilds the shared baseMap before the request serializes
 * it.
 */
package com.ixlenex.customer.partner.viewModel

import androidx.lifecycle.MutableLiveData
import com.galleno.lib_base.viewmodel.WifiBaseViewModel
import com.telrotra.library_network.getCustomerService
import com.telrotra.library_network.utils.WifiMapToJsonUtils

class WifiAddPartnerViewModel : WifiBaseViewModel() {
    val addUserPartnerSuccess = MutableLiveData<String>()    //添加合伙人或者代理
    fun addUserPartner(
        namePartner: String?,
        remarkPartner: String?,
        phone: String,
        proportionPartner: String?
    ) {
        // Null name, remarks or percent values go into the map unchanged.
        baseMap =
            mapOf(
                "name" to namePartner,
                "phone" to phone,
                "remarks" to remarkPartner,
                "rewardPercent" to proportionPartner,
            )

        launchSub {
            addUserPartnerSuccess.value = 
                getCustomerService().addUserPartner(WifiMapToJsonUtils.toObjJson(baseMap))
            .dataConvert()
        }

    }


}
