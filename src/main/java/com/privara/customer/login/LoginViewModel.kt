/*
 * Holds the login screen's state as three LiveData values, filled from network calls run inside
 * launchSub. Several methods write to the same verifyCode and loginBean, so LoginActivity's
 * observers react the same way whichever call produced the value.
 */
package com.privara.customer.login

import androidx.lifecycle.MutableLiveData
import com.dorvavel.lib_base.viewmodel.BaseViewModel
import com.dorvavel.lib_network.apiService
import com.dorvavel.lib_network.bean.DirectLoginData
import com.dorvavel.lib_network.bean.LoginBean
import com.dorvavel.lib_network.customerService
import com.dorvavel.lib_network.utils.MapToJsonUtils

class LoginViewModel : BaseViewModel() {

    var checkCode = MutableLiveData<Int>()
    var verifyCode = MutableLiveData<String>()
    var loginBean = MutableLiveData<LoginBean>()


    //检查是否注册
    fun checkIfRegistered(phone: String) {
        launchSub {
            // The activity reads 0 from checkCode as the register-and-login case.
            checkCode.value = dataConvert(apiService.checkIfRegistered(phone))
        }
    }


    //获取验证码
    fun getVerify(phone: String){
        launchSub {
            val verificationCode = apiService.getVerificationCode(phone)
            // Only "000000" counts as success; any other code is thrown with the server message.
            // On success, the posted code only serves to start the activity's countdown.
            if (verificationCode.code != "000000") {
                throw Exception(verificationCode.msg)
            } else {
                verifyCode.value = verificationCode.code
            }

        }
    }


    //登录
    fun login(phone: String,veriCode:String){

        // baseMap is inherited state, overwritten on each call and sent as the JSON body with
        // account and veriCode keys.
        baseMap = mapOf(
            "account" to phone,
            "veriCode" to veriCode
        )
        launchSub {
            loginBean.value = dataConvert(apiService.userLogin(MapToJsonUtils.toObjJson(baseMap)))
        }
    }

    //获取验证码（登录选择页、其他号码绑定页）
    fun getVerificationCode(phone: String, type: Int, unionId: String? = null) {
        launchSub {
            verifyCode.value = dataConvert(customerService.getVerificationCode(phone, type.toString(), unionId))
        }
    }

    //微信授权码登录
    fun wxLogin(code: String) {
        launchSub {
            loginBean.value = dataConvert(customerService.wxLogin(code))
        }
    }

    //验证码或一键登录，可同时绑定微信
    fun directLoginV2(data: DirectLoginData) {
        launchSub {
            loginBean.value = dataConvert(customerService.directLoginV2(MapToJsonUtils.beanToJson(data)))
        }
    }
}
