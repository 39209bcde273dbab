/*
 * Holds the state for a membership upgrade screen. Each method runs a customer-service call inside
 * a launchUI or launchSub block from the base class and posts the result into a LiveData field for
 * observers. orderConfigValue is shared by the price, unpaid-order, payment and cancel calls, so
 * it must be set before they run. queryVipPayOrder reads the order id from wxObject, so it only
 * has an id after getWxObject_2 has posted a value.
 */
package com.privara.customer.mine.viewmodel

import androidx.lifecycle.MutableLiveData

import com.dorvavel.lib_base.viewmodel.BaseViewModel
import com.dorvavel.lib_network.bean.NotPayBean
import com.dorvavel.lib_network.bean.UpdatePriceBean
import com.dorvavel.lib_network.bean.WxObject
import com.dorvavel.lib_network.getCustomerService

class UpdateVipViewModel: BaseViewModel() {

    /**
     * 默认步速码获取的 orderConfigValue = 2
     */

    var orderConfigValue = "2"

    var wxObject = MutableLiveData<WxObject>()
    var cdkeyNum = MutableLiveData<Int>()
    //兑换状态订单  code
    var exchangeCode = MutableLiveData<String>()
    //取消未支付订单
    var cancelCode = MutableLiveData<String>()
    //是否有未支付订单的回调
    var notPayBean = MutableLiveData<NotPayBean>()
    //会员价格
    var updatePriceBean = MutableLiveData<UpdatePriceBean>()

    /**
     * Fetches the price and then the unpaid-order state in one launchUI block, both keyed by
     * orderConfigValue.
     */
    override fun getNewData() {
        super.getNewData()

        launchUI {
            updatePriceBean.value = dataConvert(getCustomerService().getCodePayPrice(orderConfigValue))

            notPayBean.value = dataConvert(getCustomerService().getNotPayVipOrder(orderConfigValue))
        }
    }

    /**
     * 请求创建会员订单接口
     * 微信支付
     */
    fun getWxObject_2() {
        launchSub {
            wxObject.value = dataConvert(getCustomerService().payHasVipOrder(orderConfigValue))
        }
    }

    /**
     * 取消未支付订单
     */
    fun cancelNotPayVipOrder() {
        launchSub {
            val response = getCustomerService().cancelNotPayVipOrder(orderConfigValue)
            // Any code other than "000000" is thrown with the server message, so cancelCode only
            // ever receives "000000".
            if (response.code != "000000") {
                throw Exception(response.msg)
            } else {
                cancelCode.value = response.code
            }
        }
    }

    /**
     * 支付接口回调之后的  查询支付接口
     */
    fun queryVipPayOrder() {
        launchSub {
            // If wxObject has no value yet, a null order id is passed. Nothing is posted here; a
            // non-"000000" code shows only as a thrown exception.
            val response = getCustomerService().queryVipPayOrder(wxObject.value?.orderId)
            if (response.code != "000000") {
                throw Exception(response.msg)
            }
        }
    }


    //获取未核销返步速码数量
    fun getAvailableCodeNum(){
        launchSub {
            cdkeyNum.value = dataConvert(getCustomerService().getAvailableCodeNum())
        }
    }

    //兑换自己订单
    fun exchangeRewardsForSelf(num:String){
        launchSub {
            val response = getCustomerService().exchangeRewardsForSelf(num)
            if (response.code != "000000") {
                // exchangeCode is set on both branches, so observers receive the failing code
                // before the exception is thrown.
                exchangeCode.value = response.code
                throw Exception(response.msg)
            } else {
                exchangeCode.value = response.code
            }
        }
    }
}
