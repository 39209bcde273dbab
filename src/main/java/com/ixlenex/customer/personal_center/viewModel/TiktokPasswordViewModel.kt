/*
 * Loads the promotion password list on refresh and sends save and delete requests to the customer
 * service, each posting its converted result to its own LiveData. Save and delete both overwrite
 * the inherited baseMap with an id and wordContent pair, turn it into JSON and send it.
 */
package com.ixlenex.customer.personal_center.viewModel

import androidx.lifecycle.MutableLiveData
import com.galleno.lib_base.viewmodel.WifiBaseViewModel
import com.telrotra.library_network.baen.TiktokListData
import com.telrotra.library_network.getCustomerService
import com.telrotra.library_network.utils.WifiMapToJsonUtils

class TiktokPasswordViewModel : WifiBaseViewModel() {
    val tiktokPasswordData = MutableLiveData<List<TiktokListData>>()
    /**
     * The base refresh runs first, then the whole list is replaced with the converted token list.
     */
    override fun getNewData() {
        super.getNewData()
        launchUI {
            tiktokPasswordData.value =getCustomerService().getPromoteTokenList().dataConvert()
        }
    }

    val savePromoteTokenSuccess = MutableLiveData<String>()
    /**
     * id defaults to null, so the map always has an id key, which is null when the caller leaves
     * it out.
     */
    fun savePromoteToken(wordContent:String,id:String?=null){
     baseMap = mapOf(
                 "id" to  id,
                 "wordContent" to  wordContent
             )
        launchSub {
            savePromoteTokenSuccess.value =getCustomerService().savePromoteToken(WifiMapToJsonUtils.toObjJson(baseMap)).dataConvert()
        }

    }

    val delPromoteTokenSuccess = MutableLiveData<String>()
    /**
     * This builds the same map as savePromoteToken, but id comes first and must always be passed,
     * even when it is null.
     */
    fun delPromoteToken(id:String?,wordContent:String){
        baseMap = mapOf(
            "id" to  id,
            "wordContent" to  wordContent
        )
        launchSub {
            delPromoteTokenSuccess.value =getCustomerService().delPromoteToken(WifiMapToJsonUtils.toObjJson(baseMap)).dataConvert()
        }

    }
}
