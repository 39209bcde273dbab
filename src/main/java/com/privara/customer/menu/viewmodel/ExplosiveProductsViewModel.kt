/*
 * Requests one page of recommended goods and publishes the whole BaseResponse, not an unwrapped
 * list, so observers receive the wrapper itself.
 */
package com.privara.customer.menu.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dorvavel.lib_base.viewmodel.BaseViewModel
import com.dorvavel.lib_network.BaseResponse
import com.dorvavel.lib_network.apiService
import com.dorvavel.lib_network.bean.GoodsListBean
import com.dorvavel.lib_network.utils.MapToJsonUtils

class ExplosiveProductsViewModel : BaseViewModel() {
    var goodsListBean: MutableLiveData<BaseResponse<List<GoodsListBean>?>> = MutableLiveData()

    override fun getNewData() {
        super.getNewData()
        // The page values are read when getNewData runs, so pageBean has to change before a call
        // can fetch a different page.
        baseMap = mapOf("pageIndex" to pageBean.page, "pageSize" to pageBean.pageSize)
        launchUI {
            goodsListBean.value = apiService.explosiveRecommend(MapToJsonUtils.toObjJson(baseMap))
        }
    }
}
