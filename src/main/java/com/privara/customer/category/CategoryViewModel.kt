/*
 * Loads the parent and child category lists for the selected platform type and publishes them
 * through two LiveData fields that the fragment observes.
 */
package com.privara.customer.category

import androidx.lifecycle.MutableLiveData
import com.dorvavel.lib_base.viewmodel.BaseViewModel
import com.dorvavel.lib_network.apiService
import com.dorvavel.lib_network.bean.PlatformCategoryBean

class CategoryViewModel : BaseViewModel() {

    var categoryListBean: MutableLiveData<List<PlatformCategoryBean>> = MutableLiveData()
    var categoryChildListBean: MutableLiveData<List<PlatformCategoryBean>> = MutableLiveData()

    /**
     * Both requests read this at call time, so changing it affects only the loads made afterwards.
     */
    var platformTypeEnum: Int? = 2

    fun getParent(parentId: String? = "") {
        launchUI {
            categoryListBean.value = dataConvert(apiService.findPlatformCategory(platformTypeEnum, 1, parentId))
        }
    }


    fun getChild(parentId: String) {
        launchUI {
            categoryChildListBean.value = dataConvert(apiService.findPlatformCategory(platformTypeEnum, 2, parentId))
        }
    }

}
