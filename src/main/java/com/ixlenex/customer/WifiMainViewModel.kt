/*
 * Runs the main screen's two server calls through launchSub and exposes their results as LiveData
 * that WifiMainActivity observes.
 */
package com.ixlenex.customer

import androidx.lifecycle.MutableLiveData
import com.galleno.lib_base.viewmodel.WifiBaseViewModel
import com.telrotra.library_network.baen.VersionBean
import com.telrotra.library_network.customerService
import com.telrotra.library_network.privaraService
import com.telrotra.library_network.utils.WifiMapToJsonUtils

class WifiMainViewModel : WifiBaseViewModel() {
 val changePasswordData = MutableLiveData<String>()
 var versionBean = MutableLiveData<VersionBean>()
 fun setPassword(password:String){
  launchSub {
   val msg = customerService.changePassword(WifiMapToJsonUtils.toObjJson(mapOf("password" to password)))
   // Any code other than "000000" throws with the server's message instead of posting, so
   // changePasswordData emits only on success.
   if (msg.code != "000000"){
    throw Exception(msg.msg)
   }else{
    changePasswordData.value = msg.msg
   }
  }
 }
 fun upDate(){
  launchSub {
   versionBean.value = privaraService.getByType().data
  }
 }
}
