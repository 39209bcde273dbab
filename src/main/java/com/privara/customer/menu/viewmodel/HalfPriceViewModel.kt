/*
 * Loads half-price session times and the goods for one session; the goods call publishes the
 * response wrapper while the times call publishes converted data, so the two LiveData carry
 * different shapes.
 */
package com.privara.customer.menu.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dorvavel.lib_base.viewmodel.BaseViewModel
import com.dorvavel.lib_network.BaseResponse
import com.dorvavel.lib_network.apiService
import com.dorvavel.lib_network.bean.HalfPriceDayBean
import com.dorvavel.lib_network.bean.HalfPriceTimeBean

class HalfPriceViewModel : BaseViewModel() {
    var halfPriceDayBean: MutableLiveData<BaseResponse<List<HalfPriceDayBean>?>> = MutableLiveData()
    var halfPriceTimeBean: MutableLiveData<List<String>> = MutableLiveData()
    var halfPriceTime: MutableList<HalfPriceTimeBean> = mutableListOf(

    )
    fun getList(sessions: String) {
        // The session string goes to the API as it is, with no JSON map built around it.
        launchUI {
            halfPriceDayBean.value = apiService.halfPriceDay(sessions)
        }
    }

    fun getTime() {
        launchUI {
            halfPriceTimeBean.value = dataConvert(apiService.halfPriceDayTimeSession())
        }
    }
}
