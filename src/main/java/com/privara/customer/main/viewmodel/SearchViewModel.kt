/*
 * Serves two kinds of goods lists through one getNewData. When classificationId is set, it loads a
 * category page using the sort and filter fields; otherwise it runs a keyword search with
 * keyWords. Callers set those fields before each call. The search config and the platform
 * categories load separately through getSearchData and getParent. The two list fetches store the
 * whole response wrapper rather than an unwrapped result, so observers receive the BaseResponse.
 */
package com.privara.customer.main.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dorvavel.lib_base.viewmodel.BaseViewModel
import com.dorvavel.lib_network.BaseListResponse
import com.dorvavel.lib_network.BaseResponse
import com.dorvavel.lib_network.apiService
import com.dorvavel.lib_network.bean.GoodsInfoBean
import com.dorvavel.lib_network.bean.GoodsListBean
import com.dorvavel.lib_network.bean.PlatformCategoryBean
import com.dorvavel.lib_network.bean.SearchBean
import com.dorvavel.lib_network.utils.MapToJsonUtils

class SearchViewModel:BaseViewModel() {
    var searchBean:MutableLiveData<SearchBean> = MutableLiveData() //搜索配置
    var keyWordsBean:MutableList<String> = mutableListOf() //搜索词
    var searchListBean:MutableLiveData<BaseResponse<List<GoodsListBean>?>> = MutableLiveData() //搜索商品数据
    var keyWords:String?=""
    var categoryListBean: MutableLiveData<List<PlatformCategoryBean>> = MutableLiveData() //平台一级分类
    var goodsListData: MutableLiveData<BaseResponse<BaseListResponse<GoodsInfoBean>>> = MutableLiveData() //分类商品数据
    var platformTypeEnum: Int? = 2
    var classificationId: String? = null
    var level: Int? = 1
    var ignoreNoCouponGoods: Int? = 2
    var sortNameField: Int? = 0
    var sortType: Int? = 2

    override fun getNewData() {
        super.getNewData()
        // Returns early, so once classificationId is non-null the keyword search is skipped until
        // it is set back to null.
        if (classificationId != null) return getGoodsPageList()
        // The keyword search pages with pageBean.page, while the category list reads
        // pageBean.pageIndex.
        baseMap= mapOf("keyWords" to keyWords,"type" to 1 ,"pageIndex" to pageBean.page,"pageSize" to pageBean.pageSize)
        launchUI {
            val body = MapToJsonUtils.toObjJson(baseMap)
            searchListBean.value = (apiService.apiListSuperGoodsList(body))
        }
    }


    fun getSearchData(){
        launchUI {
            searchBean.value=dataConvert(apiService.search())
        }
    }

    fun getParent(parentId: String? = "") {
        launchUI {
            categoryListBean.value = dataConvert(apiService.findPlatformCategory(platformTypeEnum, 1, parentId))
        }
    }

    /** One page of the platform's goods in classificationId, with the filter bar's choices. */
    private fun getGoodsPageList() {
        // level and ignoreNoCouponGoods are sent under the keys classLevel and
        // isIgnoreNoCouponGoods. The numeric defaults above are sent as they are unless a caller
        // changes them.
        baseMap = mapOf("classLevel" to level, "classificationId" to classificationId, "platformTypeEnum" to platformTypeEnum,
            "isIgnoreNoCouponGoods" to ignoreNoCouponGoods, "sortNameField" to sortNameField, "sortType" to sortType,
            "pageIndex" to pageBean.pageIndex, "pageSize" to pageBean.pageSize)
        launchUI {
            goodsListData.value = apiService.selectGoodsPageList(MapToJsonUtils.toObjJson(baseMap))
        }
    }
}
