/*
 * Fetches one page of recharge records and publishes the full response to queryByPageData. The
 * page index and size come from pageBean.
 */
package com.privara.customer.privilegedZone.viewModel

import androidx.lifecycle.MutableLiveData
import com.dorvavel.lib_base.viewmodel.BaseViewModel
import com.dorvavel.lib_network.BaseListResponse
import com.dorvavel.lib_network.BaseResponse
import com.dorvavel.lib_network.bean.QueryByPageData
import com.dorvavel.lib_network.apiService
import com.dorvavel.lib_network.utils.MapToJsonUtils

class RechargeRecordViewModel : BaseViewModel() {

    var queryByPageData: MutableLiveData<BaseResponse<BaseListResponse<QueryByPageData>>> = MutableLiveData()

    override fun getNewData() {
        super.getNewData()
        // Only the paging values are sent, with no filter. The map is rebuilt on each call, so the
        // current pageBean values are the ones used.
        baseMap =
            mapOf(
                "pageIndex" to pageBean.pageIndex,
                "pageSize" to pageBean.pageSize
            )
        launchUI {
            // The whole response wrapper is stored, not a dataConvert() result.
            queryByPageData.value =
                apiService.queryByPage(MapToJsonUtils.toObjJson(baseMap))
        }
    }
}
