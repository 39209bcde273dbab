/*
 * Fetches round times and, for a chosen round, its goods list, each request running inside
 * launchUI and writing its dataConvert result to its own LiveData for views to observe.
 */
package com.privara.customer.menu.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dorvavel.lib_base.viewmodel.BaseViewModel
import com.dorvavel.lib_network.apiService
import com.dorvavel.lib_network.bean.DDQTimeBean
import com.dorvavel.lib_network.bean.GoodsListBean
import com.dorvavel.lib_network.utils.MapToJsonUtils

class DDQViewModel : BaseViewModel() {
    var timeDate: MutableLiveData<List<DDQTimeBean>> = MutableLiveData()
    var timeListBean: MutableLiveData<List<GoodsListBean>> = MutableLiveData()

    override fun getNewData() {
        super.getNewData()
        launchUI {
            timeDate.value = dataConvert(apiService.roundsTime())
        }
    }

    fun getTimeListData(roundTime: String?) {
        // Replaces the shared baseMap on each call, and a null roundTime stays in the map as a
        // null value rather than being dropped.
        baseMap = mapOf("roundTime" to roundTime)
        launchUI {
            timeListBean.value = dataConvert(apiService.ddQApiGoodList(MapToJsonUtils.toObjJson(baseMap)))
        }
    }

}
