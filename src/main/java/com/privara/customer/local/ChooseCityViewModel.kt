/*
 * Holds the server's city groups as LiveData and the flat inList that the activity fills and
 * shows. getCity sets the groups from launchUI after dataConvert unwraps the queryCity response.
 */
package com.privara.customer.local

import androidx.lifecycle.MutableLiveData
import com.dorvavel.lib_base.viewmodel.BaseViewModel
import com.dorvavel.lib_common.utils.AZItemEntity
import com.dorvavel.lib_network.bean.CityBean
import com.dorvavel.lib_network.bean.QueryCityBean
import com.dorvavel.lib_network.getApiService

class ChooseCityViewModel : BaseViewModel() {
    var queryCityBean = MutableLiveData<List<QueryCityBean>>()
    val inList = mutableListOf<AZItemEntity<CityBean>>()

    fun getCity() {
        launchUI {
            queryCityBean.value = dataConvert(getApiService().queryCity())
        }
    }
}
