/*
 * Verifies a name and ID card number through customerService and routes the reply by its code into
 * a success LiveData or an error LiveData.
 */
package com.ixlenex.customer.personal_center.viewModel

import androidx.lifecycle.MutableLiveData
import com.galleno.lib_base.viewmodel.WifiBaseViewModel
import com.telrotra.library_network.customerService

class WifiAuthenticationViewModel : WifiBaseViewModel() {
    
    val verifyIdentitySuccess = MutableLiveData<String>()
    val verifyIdentityError = MutableLiveData<String>()
    
    fun verifyIdentity(name: String, idCardNumber: String) {
        launchSub {
            val response = customerService.verifyIdentity(name, idCardNumber) // 获取原始响应
            // Any other code is thrown as an Exception carrying the message, and launchSub handles
            // it.
            when(response.code){
                "000000" -> verifyIdentitySuccess.value = response.msg
                "508546" -> verifyIdentityError.value = response.msg // 传递错误信息
                else -> throw Exception(response.msg)
            }
        }
    }
}
