/*
 * Requests one page of line items and posts the unconverted BaseResponse to lineBean for
 * observers.
 */
package com.privara.customer.menu.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dorvavel.lib_base.viewmodel.BaseViewModel
import com.dorvavel.lib_network.BaseResponse
import com.dorvavel.lib_network.getApiService
import com.dorvavel.lib_network.bean.LineBean
import com.dorvavel.lib_network.utils.MapToJsonUtils

class LineViewModel : BaseViewModel() {

    var lineBean: MutableLiveData<BaseResponse<List<LineBean>?>> = MutableLiveData()


    override fun getNewData() {
        super.getNewData()
        // Only the page index and size from pageBean are sent, so paging alone decides which items
        // come back.
        baseMap = mapOf(
            "pageIndex" to pageBean.page,
            "pageSize" to pageBean.pageSize,
        )

        launchUI {
            lineBean.value =
                getApiService().wireReportCenter(MapToJsonUtils.toObjJson(baseMap))
        }
    }
}
