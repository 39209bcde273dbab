/*
 * Fetches one page of refund orders filtered by orderSource and publishes the server response to
 * observers of refundMoneyBean.
 */
package com.privara.customer.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dorvavel.lib_base.viewmodel.BaseViewModel
import com.dorvavel.lib_network.BaseListResponse
import com.dorvavel.lib_network.BaseResponse
import com.dorvavel.lib_network.bean.RefundMoneyBean
import com.dorvavel.lib_network.customerService
import com.dorvavel.lib_network.utils.MapToJsonUtils

class RefundMoneyViewModel:BaseViewModel() {
    var refundMoneyBean: MutableLiveData<BaseResponse<BaseListResponse<RefundMoneyBean>>> =
        MutableLiveData()
    /**
     * Defaults to 1; set it before calling getNewData, since the request map reads it only when
     * that call runs.
     */
    var orderSource:Int?=1
    override fun getNewData() {
        super.getNewData()
        // Sends pageBean whole rather than split into index and size fields.
        baseMap=mapOf("orderSource" to orderSource,"page" to pageBean)

        launchUI {
            refundMoneyBean.value=customerService.selectRefundOrderInfo(MapToJsonUtils.toObjJson(baseMap))
        }
    }
}
