/*
 * Drives the recharge screen by listing recharge cards, starting a recharge for a chosen card, and
 * checking a payment order's status. Each result is published through its own LiveData.
 */
package com.privara.customer.privilegedZone.viewModel

import androidx.lifecycle.MutableLiveData
import com.dorvavel.lib_base.viewmodel.BaseViewModel
import com.dorvavel.lib_network.bean.QueryCardData
import com.dorvavel.lib_network.bean.WxObject
import com.dorvavel.lib_network.customerService

class RechargeViewModel : BaseViewModel() {

    /** 充值卡 */
    var queryCardData: MutableLiveData<List<QueryCardData>> = MutableLiveData()

    /** 充值 */
    var rechargeData: MutableLiveData<WxObject> = MutableLiveData()

    var queryPayOrder: MutableLiveData<Any> = MutableLiveData()


    /**
     * Only the card list loads here. A recharge and an order query start only through their own
     * methods.
     */
    override fun getNewData() {
        super.getNewData()
        launchUI {
            queryCardData.value = customerService.getQueryCardData().dataConvert()
        }
    }

    /**
     * Card loading uses launchUI, but this method and queryPayOrder use launchSub.
     */
    fun setRecharge(id: Long) {
        launchSub {
            rechargeData.value = customerService.setRecharge(id).dataConvert()
        }
    }

    /**
     * Kotlin allows this method to share its name with the queryPayOrder property, and the result
     * goes to that property.
     */
    fun queryPayOrder(orderId: String) {
        launchSub {
            queryPayOrder.value = customerService.setQueryPayOrder(orderId).dataConvert()
        }
    }

}
