/*
 * Backs a cash-out screen. getNewData loads the withdrawable balance, amount options, signing
 * status and linked withdrawal account into LiveData for the view to observe. Each other method
 * sends one request and sets its result. Fee calculation and sign-info lookup set converted data.
 * Account binding, withdrawal and identity signing compare the response code with "000000" and set
 * it only on a match. Adding and updating an account both report through wxAccountCode.
 */
package com.privara.customer.mine.viewmodel

import androidx.lifecycle.MutableLiveData

import com.dorvavel.lib_base.viewmodel.BaseViewModel
import com.dorvavel.lib_network.customerService
import com.dorvavel.lib_network.bean.CashOutBean
import com.dorvavel.lib_network.bean.CashOutChooseBean
import com.dorvavel.lib_network.bean.CertificationBean
import com.dorvavel.lib_network.bean.WxInfoBean
import com.dorvavel.lib_network.utils.MapToJsonUtils

class CashOutViewModel:BaseViewModel() {
    var phone:String?=""
    var cashOutBean:MutableLiveData<CashOutBean> = MutableLiveData()
    var cashOutChooseBean:MutableLiveData<MutableList<CashOutChooseBean>> = MutableLiveData()

    var wxInfoBean:MutableLiveData<WxInfoBean> = MutableLiveData()
    var wxAccountCode:MutableLiveData<String> = MutableLiveData()
    var serviceFee:MutableLiveData<String> = MutableLiveData()
    var withdrawCode:MutableLiveData<String> = MutableLiveData()
    /**
     * Starts at 0, so observers get a value before ifUserHasSign returns.
     */
    var isSign=MutableLiveData<Int>(0)
    var certificationBean:MutableLiveData<CertificationBean> = MutableLiveData()
    var certificationCode:MutableLiveData<String> = MutableLiveData()

    override fun getNewData() {
        super.getNewData()
        // The four requests run one after another in a single coroutine, so each LiveData is set
        // in this order.
        launchUI {
            cashOutBean.value = dataConvert(customerService.getCanWithdrawal())
            cashOutChooseBean.value = dataConvert(customerService.appQueryMoneyConfig())
            isSign.value= dataConvert(customerService.ifUserHasSign())
            wxInfoBean.value = dataConvert(customerService.findWithdrawAccount())
        }
    }
    fun computeServiceFee(money: String) {
        launchUI {
            serviceFee.value=dataConvert(customerService.computeServiceFee(money))
        }
    }
    fun getUserSignInfo() {
        launchUI {
            certificationBean.value = dataConvert(customerService.getUserSignInfo())
        }
    }
    /**
     * On any other code, the exception carrying the server message goes to launchSub's handling,
     * and wxAccountCode keeps its old value.
     */
    fun addWithdrawAccount(code:String) {
        launchSub {
            val hint = customerService.addWithdrawAccount(code)
            if (hint.code == "000000") {
                wxAccountCode.value = hint.code
            } else {
                throw Exception(hint.msg)
            }
        }
    }
    fun updateWithdrawAccount(code:String) {
        launchSub {
            val hint = customerService.updateWithdrawAccount(code)
            if (hint.code == "000000") {
                wxAccountCode.value = hint.code
            } else {
                throw Exception(hint.msg)
            }
        }
    }
    fun applyWithdrawal(money: String) {
        launchSub {
            // baseMap is a shared field, so this map replaces whatever an earlier call stored
            // there.
            baseMap = mapOf(
                "money" to money
            )
            val requestBodyJson = MapToJsonUtils.toObjJson(baseMap)
            val hint = customerService.applyWithdrawal(requestBodyJson)
            if (hint.code == "000000") {
                withdrawCode.value=hint.code
            } else {
                throw Exception(hint.msg)
            }
        }
    }
    /**
     * A failure is not thrown here. certificationCode receives the server message instead, so
     * observers must tell "000000" apart from any other text.
     */
    fun toSign(idNo:String,userName:String){
        baseMap= mapOf(
            "idNo" to idNo,
            "userName" to userName
        )
        launchSub {
            // 转化为请求体格式
            val requestBodyJson = MapToJsonUtils.toObjJson(baseMap)
            val hint=customerService.toSign(requestBodyJson)
            if (hint.code == "000000") {
                certificationCode.value=hint.code
            } else {
                certificationCode.value=hint.msg
            }
        }
    }
}
