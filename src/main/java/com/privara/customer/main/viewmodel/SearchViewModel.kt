package com.privara.customer.main.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dorvavel.lib_base.viewmodel.BaseViewModel
import com.dorvavel.lib_network.BaseResponse
import com.dorvavel.lib_network.apiService
import com.dorvavel.lib_network.bean.GoodsListBean
import com.dorvavel.lib_network.bean.SearchBean
import com.dorvavel.lib_network.utils.MapToJsonUtils

class SearchViewModel:BaseViewModel() {
    var searchBean:MutableLiveData<SearchBean> = MutableLiveData() //搜索配置
    var keyWordsBean:MutableList<String> = mutableListOf() //搜索词
    var searchListBean:MutableLiveData<BaseResponse<List<GoodsListBean>?>> = MutableLiveData() //搜索商品数据
    var keyWords:String?=""

    override fun getNewData() {
        super.getNewData()
        // keyWords may be null and is sent as is; paging comes from pageBean, so set both before
        // calling.
        baseMap= mapOf("keyWords" to keyWords,"type" to 1 ,"pageIndex" to pageBean.page,"pageSize" to pageBean.pageSize)
        launchUI {
            val body = MapToJsonUtils.toObjJson(baseMap)
            // Stored whole, without dataConvert, so observers get the response wrapper around a
            // possibly null list.
            searchListBean.value = (apiService.apiListSuperGoodsList(body))
        }
    }


    fun getSearchData(){
        launchUI {
            searchBean.value=dataConvert(apiService.search())
        }
    }
}
