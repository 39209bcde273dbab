/*
 * Loads the data for one shipping page: getNewData builds the request parameters, then in one
 * coroutine fetches the top block into nineGoodsData and the paged goods list into goodsListBean,
 * both of which the page fragment observes.
 */
package com.privara.customer.freeshipping

import androidx.lifecycle.MutableLiveData

import com.dorvavel.lib_base.viewmodel.BaseViewModel
import com.dorvavel.lib_network.BaseResponse
import com.dorvavel.lib_network.getApiService
import com.dorvavel.lib_network.nineOpGoodsList
import com.dorvavel.lib_network.bean.GoodsListBean
import com.dorvavel.lib_network.bean.NineGoodsTopBean
import com.dorvavel.lib_network.utils.MapToJsonUtils

class FreeShippingViewModel :BaseViewModel(){
    var nineCid :Int?=-1
    var nineGoodsData = MutableLiveData<NineGoodsTopBean>()
    var goodsListBean = MutableLiveData<BaseResponse<List<GoodsListBean>>>()
    override fun getNewData() {
        super.getNewData()
        // The map is built before the coroutine starts, so the request uses the nineCid and page
        // values present at call time; nineCid stays at -1 unless the fragment sets it.
        baseMap = mapOf(
                "nineCid" to nineCid,
                "pageIndex" to pageBean.page,
                "pageSize" to pageBean.pageSize
        )
        launchUI {
            nineGoodsData.value=dataConvert(getApiService().getNineGoodsTop())
            val getJson = MapToJsonUtils.toObjJson(baseMap)
            goodsListBean.value=getApiService().nineOpGoodsList(getJson)
        }
    }
}
