/*
 * Loads one page of goods for a category id. getNewData packs cids with the page index and size
 * from pageBean into baseMap, sends it as JSON through the API service inside launchUI, and
 * publishes the whole response on goodsListBean for observers.
 */
package com.privara.customer.main

import androidx.lifecycle.MutableLiveData

import com.dorvavel.lib_base.viewmodel.BaseViewModel
import com.dorvavel.lib_network.BaseResponse
import com.dorvavel.lib_network.bean.GoodsListBean
import com.dorvavel.lib_network.getApiService
import com.dorvavel.lib_network.utils.MapToJsonUtils

class SuperCategoryViewModel : BaseViewModel() {

    var cids:Int?=null
    var goodsListBean: MutableLiveData<BaseResponse<List<GoodsListBean>>> = MutableLiveData()
    override fun getNewData() {
        super.getNewData()
        baseMap = mapOf(
            "cids" to cids,
            "pageIndex" to pageBean.page,
            "pageSize" to pageBean.pageSize
        )
        launchUI {
            goodsListBean.value = getApiService().daTaoKeAPIGoodList(MapToJsonUtils.toObjJson(baseMap))
        }
    }
}
