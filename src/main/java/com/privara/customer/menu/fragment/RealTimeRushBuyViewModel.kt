/*
 * Fetches one page of a goods ranking. getNewData sends ranking with the page index and size from
 * pageBean as JSON to getRankingList, then stores the response in godsListData for observers.
 */
package com.privara.customer.menu.fragment

import androidx.lifecycle.MutableLiveData
import com.dorvavel.lib_base.viewmodel.BaseViewModel
import com.dorvavel.lib_network.BaseResponse
import com.dorvavel.lib_network.bean.GoodsListBean
import com.dorvavel.lib_network.apiService
import com.dorvavel.lib_network.utils.MapToJsonUtils

class RealTimeRushBuyViewModel : BaseViewModel() {

    /**
     * 排行榜商品列表
     */
    var godsListData = MutableLiveData<BaseResponse<List<GoodsListBean>?>>()
    var ranking: Int? = 1

    override fun getNewData() {
        super.getNewData()
        // ranking is null when the fragment had no arguments.
        baseMap = mapOf("ranking" to ranking,
                "pageIndex" to pageBean.page,
                "pageSize" to pageBean.pageSize)
        launchUI { godsListData.value = apiService.getRankingList(MapToJsonUtils.toObjJson(baseMap)) }
    }

}
