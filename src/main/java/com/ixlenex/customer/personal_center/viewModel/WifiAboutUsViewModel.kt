/*
 * Fetches banner ads for one module from the manage service and version info from another service,
 * each into its own LiveData.
 */
package com.ixlenex.customer.personal_center.viewModel

import androidx.lifecycle.MutableLiveData
import com.galleno.lib_base.viewmodel.WifiBaseViewModel
import com.telrotra.library_network.baen.VersionBean
import com.telrotra.library_network.baen.WifiBannerData
import com.telrotra.library_network.getManageService
import com.telrotra.library_network.getPrivaraService

class WifiAboutUsViewModel : WifiBaseViewModel() {
    val wifiBannerData =MutableLiveData<List<WifiBannerData>>()
    fun findAdvertByUseModuleCode(moduleType:Int , useModuleCode:Int ) {
        launchUI {
          // A null response skips dataConvert and sets the banners to null, not to an empty list.
          wifiBannerData.value =getManageService().findAdvertByUseModuleCode(moduleType, useModuleCode)?.let { it.dataConvert() }
        }
    }

    var versionBean = MutableLiveData<VersionBean?>()


    fun upDate() {

        launchSub {
            // The data field is stored without conversion, so versionBean may hold null.
            versionBean.value =getPrivaraService().getByType().data
        }
    }


}
