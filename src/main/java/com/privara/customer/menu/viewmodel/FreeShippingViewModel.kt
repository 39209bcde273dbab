/*
 * Loads one page of goods. It sends the four filter and sort fields, plus the current paging
 * values, as a JSON body to nineOpGoodsList, and publishes the whole response through
 * goodsListBean for an observer.
 */
package com.privara.customer.menu.viewmodel

import androidx.lifecycle.MutableLiveData

import com.dorvavel.lib_base.viewmodel.BaseViewModel
import com.dorvavel.lib_network.BaseListResponse
import com.dorvavel.lib_network.BaseResponse
import com.dorvavel.lib_network.bean.GoodsInfoBean
import com.dorvavel.lib_network.getApiService
import com.dorvavel.lib_network.nineOpGoodsList
import com.dorvavel.lib_network.utils.MapToJsonUtils

class FreeShippingViewModel : BaseViewModel() {

    var goodsListBean = MutableLiveData<BaseResponse<BaseListResponse<GoodsInfoBean>>>()

    /**
     * These four fields are read only when getNewData builds the request, so set them before
     * calling it; unless changed, it sends 2, 2, 0 and 0.
     */
    var platformTypeEnum:Int?=2
    var isIgnoreNoCouponGoods:Int?=2
    var sortNameField:Int?=0
    var sortType:Int?=0
    override fun getNewData() {
        super.getNewData()
        // Built after super.getNewData(), so pageIndex and pageSize reflect whatever the base call
        // did to pageBean.
        baseMap = mapOf(
            "platformTypeEnum" to platformTypeEnum,
            "isIgnoreNoCouponGoods" to isIgnoreNoCouponGoods,
            "sortNameField" to sortNameField,
            "sortType" to sortType,
            "pageIndex" to pageBean.pageIndex,
            "pageSize" to pageBean.pageSize
        )
        launchUI {
            goodsListBean.value = getApiService().nineOpGoodsList(MapToJsonUtils.toObjJson(baseMap))
        }
    }

}
