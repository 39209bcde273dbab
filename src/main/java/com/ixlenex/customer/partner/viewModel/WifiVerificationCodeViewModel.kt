/*
 * Sends verification-code, phone-change, withdrawal-account and partner or business requests
 * through getCustomerService, and publishes each reply in its own MutableLiveData<String>. Methods
 * that need a JSON body first store a key-to-value map in the inherited baseMap field. They then
 * read that map back inside launchSub and turn it into JSON with WifiMapToJsonUtils.toObjJson.
 * Every reply goes through dataConvert before it is assigned, so observers of a field only see the
 * converted String. No method depends on another, and a screen picks the method and field pair it
 * needs.
 */
package com.ixlenex.customer.partner.viewModel

import androidx.lifecycle.MutableLiveData

import com.galleno.lib_base.viewmodel.WifiBaseViewModel
import com.telrotra.library_network.getCustomerService
import com.telrotra.library_network.utils.WifiMapToJsonUtils

class WifiVerificationCodeViewModel:WifiBaseViewModel() {

    /**
     * Only delegates to the base class and adds nothing of its own.
     */
    override fun getNewData() {
        super.getNewData()
    }

    /**
     * 转让合伙人
     * @param phone String
     */
    fun addUserPartner(
        vVerificationCode: String,
        namePartner: String?,
        remarkPartner: String?,
        phone: String,
        proportionPartner: String?
    ) {
        // The map mixes the code with optional partner fields, and mapOf keeps the name, remarks
        // and rewardPercent keys even when their values are null.
        baseMap = mapOf(
            "code" to vVerificationCode,
            "name" to namePartner,
            "phone" to phone,
            "remarks" to remarkPartner,
            "rewardPercent" to proportionPartner
        )
        // The request body is built from baseMap when the block runs, not straight from the
        // method's arguments.
        launchSub {
            addUserPartnerSuccess.value = 
                getCustomerService().addUserPartner(
                    WifiMapToJsonUtils.toObjJson(baseMap)
                )
            .dataConvert()
        }
    }

    /**
     * Holds the converted reply of addUserPartner, and it is initialized at construction although
     * it is declared below the method that writes it.
     */
    val addUserPartnerSuccess = MutableLiveData<String>()


    /**
     * 变更商家
     *
     * @param vVerificationCode String
     * @param namePartner String?
     * @param remarkPartner String?
     * @param phone String
     * @param proportionPartner String?
     */
    fun addUserBusiness(
        vVerificationCode: String,
        namePartner: String?,
        remarkPartner: String?,
        phone: String,
        proportionPartner: String?
    ) {
        // Uses the same five keys as addUserPartner, so the partner-named arguments travel under
        // the same names, and only the service call differs.
        baseMap = mapOf(
            "code" to vVerificationCode,
            "name" to namePartner,
            "phone" to phone,
            "remarks" to remarkPartner,
            "rewardPercent" to proportionPartner
        )
        launchSub {
            addUserBusinessSuccess.value = 
                getCustomerService().addUserBusiness(
                    WifiMapToJsonUtils.toObjJson(baseMap)
                )
            .dataConvert()
        }
    }

    val addUserBusinessSuccess = MutableLiveData<String>()

    /**
     * 修改完手機號發送驗證碼
     * @param phone String
     */
    fun changePhone(vVerificationCode: String, phone: String) {
        launchSub {
            // Unlike the partner and business calls, the code and phone go to the service as two
            // separate arguments instead of a JSON body.
            changePhoneSuccess.value =
                getCustomerService().changePhone(vVerificationCode, phone).dataConvert()
        }
    }

    val changePhoneSuccess = MutableLiveData<String>()

    /**
     * 校验验证码
     * @param phone String
     */
    fun checkCode(vVerificationCode: String, phone: String) {
        launchSub {
            checkCodeSuccess.value =
                getCustomerService().checkCode(vVerificationCode, phone).dataConvert()
        }
    }

    val checkCodeSuccess = MutableLiveData<String>()

    /**
     * 提现帳號編輯驗證碼檢查
     * @param phone String
     */
    fun verifyWithdrawAccountChangeCode(vVerificationCode: String, phone: String) {
        launchSub {
            verifyWithdrawAccountChangeCodeSuccess.value =
                getCustomerService().verifyWithdrawAccountChangeCode(vVerificationCode, phone).dataConvert()
        }
    }

    val verifyWithdrawAccountChangeCodeSuccess = MutableLiveData<String>()

    /**
     * 检查商家
     * @param phone String
     */
    fun checkUserBusiness(name: String, remark: String, phone: String, ratio: String) {
        // There is no "code" key here, unlike the add methods, so this check sends only the four
        // details, all of them non-null.
        baseMap = mapOf(
            "name" to name,
            "remarks" to remark,
            "phone" to phone,
            "rewardPercent" to ratio
        )
        launchSub {
            checkUserBusinessSuccess.value = 
                getCustomerService().checkUserBusiness(
                    WifiMapToJsonUtils.toObjJson(baseMap)
                )
            .dataConvert()
        }
    }

    val checkUserBusinessSuccess = MutableLiveData<String>()

    /**
     * 检查合伙人
     * @param phone String
     */
    fun checkUserPartner(
        name: String,
        remarks: String,
        phone: String,
        rewardPercent: String
    ) {
        baseMap = mapOf(
            "name" to name,
            "remarks" to remarks,
            "phone" to phone,
            "rewardPercent" to rewardPercent
        )
        launchSub {
            // The reply lands in checkSuccess, whose name breaks the pattern of the other fields,
            // so a screen calling checkUserPartner must observe checkSuccess.
            checkSuccess.value = 
                getCustomerService().checkUserPartner(
                    WifiMapToJsonUtils.toObjJson(baseMap)
                )
            .dataConvert()
        }
    }

    val checkSuccess = MutableLiveData<String>()

    /**
     * 获取验证码
     * @param phone String
     */
    fun sendVerificationCode(phone: String) {
        launchSub {
            sendVerificationCodeSuccess.value =
                getCustomerService().sendVerificationCode(phone).dataConvert()
        }
    }

    val sendVerificationCodeSuccess = MutableLiveData<String>()
    
    /**
     * 提現帳號編輯驗證碼發送
     * @param phone String
     */
    fun sendWithdrawAccountChangeCode(phone: String) {
        launchSub {
            // Sends a code for withdrawal-account editing, and verifyWithdrawAccountChangeCode is
            // the call that takes a code with a phone for that same flow.
            sendWithdrawAccountChangeCodeSuccess.value =
                getCustomerService().sendWithdrawAccountChangeCode(phone).dataConvert()
        }
    }

    val sendWithdrawAccountChangeCodeSuccess = MutableLiveData<String>()

    /**
     * 获取验证码
     * @param phone String
     * @param type Int type
     */
    fun getVerificationCode(phone: String, type: Int) {
        launchSub {
            // type is passed to the service unchanged, and this method does not check its value.
            getVerificationCodeSuccess.value =
                getCustomerService().getVerificationCode(phone, type).dataConvert()
        }
    }

    val getVerificationCodeSuccess = MutableLiveData<String>()

}
