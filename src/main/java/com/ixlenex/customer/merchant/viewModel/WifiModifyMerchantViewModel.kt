/*
 * Sends merchant edits (name, user remark, profit share) to the customer service, each inside
 * launchSub, and writes the converted response to the single changeSuccess LiveData, so observers
 * can't tell which edit produced a value.
 */
package com.ixlenex.customer.merchant.viewModel

import androidx.lifecycle.MutableLiveData

import com.galleno.lib_base.viewmodel.WifiBaseViewModel
import com.telrotra.library_network.getCustomerService

class WifiModifyMerchantViewModel : WifiBaseViewModel(){

    val  changeSuccess = MutableLiveData<String?>()

    /*
    * 修改代理名称
    * */
    fun changeName(name:String,userId:String?){
        launchSub{
            changeSuccess.value = getCustomerService().merchantChangeName(name,userId).dataConvert()
        }
    }

    /*
    *用户自定义备注
    * */
    fun updateUserRemark(toString: String, userId: String?) {
        launchSub{
            // A null userId is sent as an empty string, and it goes before the remark, unlike in
            // changeName.
            changeSuccess.value = getCustomerService().updateUserRemark(userId?:"",toString).dataConvert()
        }
    }

    /*
    * 代理分润
    * */
    fun changeProfit(profit: String, userId: String?){
        launchSub{
            changeSuccess.value = getCustomerService().changeProfit(profit,userId?:"").dataConvert()
        }
    }
}
