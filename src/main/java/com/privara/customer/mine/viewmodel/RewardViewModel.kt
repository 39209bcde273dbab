/*
 * Requests one page of recommendation rewards and posts the server response to listBean for
 * observers to render.
 */
package com.privara.customer.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dorvavel.lib_base.viewmodel.BaseViewModel
import com.dorvavel.lib_network.BaseListResponse
import com.dorvavel.lib_network.BaseResponse
import com.dorvavel.lib_network.bean.RewardDetailBean
import com.dorvavel.lib_network.customerService
import com.dorvavel.lib_network.utils.MapToJsonUtils

class RewardViewModel: BaseViewModel() {
    var  listBean:MutableLiveData<BaseResponse<BaseListResponse<RewardDetailBean>>> = MutableLiveData()
    override fun getNewData() {
        super.getNewData()
        // Only pageBean's index and size go into the request, read when getNewData runs, so paging
        // changes must be made before the call.
        baseMap=mapOf("pageIndex" to pageBean.pageIndex, "pageSize" to pageBean.pageSize)

        launchUI {
            listBean.value=customerService.findRecommendRewardByPage(MapToJsonUtils.toObjJson(baseMap))
        }
    }
}
