/*
 * Backs the personal settings screen: each method sends one customer-service request inside a
 * launch block from the base view model and writes the converted result into its own LiveData.
 * Observers tell outcomes apart only by which field changes, so each request has a separate field,
 * and none of the calls depends on another.
 */
package com.ixlenex.customer.personal_center.viewModel

import androidx.lifecycle.MutableLiveData

import com.galleno.lib_base.viewmodel.WifiBaseViewModel
import com.telrotra.library_network.getCustomerService
import com.telrotra.library_network.baen.WifiUserDetailsData
import com.telrotra.library_network.utils.WifiMapToJsonUtils

class WifiPersonalSettingsViewModel :WifiBaseViewModel(){
    val wifiUserDetailsData: MutableLiveData<WifiUserDetailsData> = MutableLiveData()
    val sendVerificationCodeSuccess: MutableLiveData<String> = MutableLiveData()
    val getVerificationCodeSuccess: MutableLiveData<String> = MutableLiveData()
    val changeNameSuccess: MutableLiveData<String> = MutableLiveData()
    val changePasswordSuccess: MutableLiveData<String> = MutableLiveData()

    fun getUserData() {
        launchUI {
            //获取用户信息
            wifiUserDetailsData.value = getCustomerService().getUserMsgById(null).dataConvert()
        }
    }

    fun sendVerificationCode(phone: String) {
        launchSub {
            //发送验证码
            sendVerificationCodeSuccess.value = getCustomerService().sendVerificationCode(phone).dataConvert()
        }
    }

    fun getVerificationCode(phone: String, type: Int) {
        launchSub {
            // Unlike sendVerificationCode, this forwards a caller-chosen type with the phone and
            // posts to its own field, so the two code requests never overwrite each other's
            // result.
            getVerificationCodeSuccess.value = getCustomerService().getVerificationCode(phone, type).dataConvert()
        }
    }

    fun changePassword(password: String) {
        launchSub {
            //修改密码
            changePasswordSuccess.value = getCustomerService().changePassword(WifiMapToJsonUtils.toObjJson(mapOf("password" to password))).dataConvert()
        }
    }

    fun changeName(name: String) {
        launchSub{
            //修改昵称
            changeNameSuccess.value = getCustomerService().changeName(name).dataConvert()
        }
    }
}
