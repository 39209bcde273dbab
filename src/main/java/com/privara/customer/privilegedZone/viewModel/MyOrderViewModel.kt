/*
 * Fetches VIP mall orders and fund statistics inside launchUI and publishes them through LiveData.
 * getNewData serialises the current page and settleStatus 0 to JSON and stores the whole response
 * envelope. getVipMallFundsStatistics unwraps its response with dataConvert before posting it.
 */
package com.privara.customer.privilegedZone.viewModel

import androidx.lifecycle.MutableLiveData
import com.dorvavel.lib_base.viewmodel.BaseViewModel
import com.dorvavel.lib_network.BaseListResponse
import com.dorvavel.lib_network.BaseResponse
import com.dorvavel.lib_network.apiService
import com.dorvavel.lib_network.customerService
import com.dorvavel.lib_network.bean.MallFundsStatisticsData
import com.dorvavel.lib_network.bean.MyOrderData
import com.dorvavel.lib_network.utils.MapToJsonUtils

class MyOrderViewModel : BaseViewModel() {

    var vipMallFundsStatisticsData = MutableLiveData<MallFundsStatisticsData>()

    var myOrderData = MutableLiveData<BaseResponse<BaseListResponse<MyOrderData>>>()


    override fun getNewData() {
        super.getNewData()

        launchUI {

            // The map is rebuilt on every call, so each request carries the current pageBean.
            baseMap = mapOf(
                "page" to pageBean,
                "settleStatus" to 0
            )

            // The full BaseResponse is kept here rather than passed through dataConvert.
            myOrderData.value = customerService.getVipMallOrderPage(
                MapToJsonUtils.toObjJson(baseMap)
            )
        }
    }



    /**
     * 查询VIP商城资金统计
     */
    fun getVipMallFundsStatistics() {
        launchUI {
            vipMallFundsStatisticsData.value = dataConvert(apiService.getVipMallFundsStatistics())
        }
    }

}
