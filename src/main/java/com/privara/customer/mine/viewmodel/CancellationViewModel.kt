/*
 * Calls customerService.cancel and publishes the response code through cancelCode, or throws with
 * the response message.
 */
package com.privara.customer.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dorvavel.lib_base.viewmodel.BaseViewModel
import com.dorvavel.lib_network.customerService

class CancellationViewModel : BaseViewModel() {
    var cancelCode = MutableLiveData<String>()
    override fun getNewData() {
        super.getNewData()
        launchSub {
            val data = customerService.cancel()
            // Only this exact code is posted, so observers of cancelCode never receive any other
            // value.
            if (data.code == "000000") {
                cancelCode.value = data.code
            } else {
                // The thrown exception carries data.msg into launchSub.
                throw  Exception(data.msg)
            }
        }
    }
}
