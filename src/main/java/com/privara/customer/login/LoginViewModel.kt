package com.privara.customer.login

import androidx.lifecycle.MutableLiveData
import com.dorvavel.lib_base.viewmodel.BaseViewModel
import com.dorvavel.lib_network.apiService
import com.dorvavel.lib_network.bean.LoginBean
import com.dorvavel.lib_network.utils.MapToJsonUtils

class LoginViewModel : BaseViewModel() {

    var checkCode = MutableLiveData<Int>()
    var verifyCode = MutableLiveData<String>()
    var loginBean = MutableLiveData<LoginBean>()


    //检查是否注册
    fun checkIfRegistered(phone: String) {
        launchSub {
            checkCode.value = dataConvert(apiService.checkIfRegistered(phone))
        }
    }


    //获取验证码
    fun getVerify(phone: String){
        launchSub {
            val verificationCode = apiService.getVerificationCode(phone)
            // Only "000000" counts as success. Any other code throws with the server's msg, so the
            // countdown starts only after a successful send.
            if (verificationCode.code != "000000") {
                throw Exception(verificationCode.msg)
            } else {
                verifyCode.value = verificationCode.code
            }

        }
    }


    //登录
    fun login(phone: String,veriCode:String){

        // These are sent as a JSON object with the keys "account" and "veriCode".
        baseMap = mapOf(
            "account" to phone,
            "veriCode" to veriCode
        )
        launchSub {
            loginBean.value = dataConvert(apiService.userLogin(MapToJsonUtils.toObjJson(baseMap)))
        }
    }
}
