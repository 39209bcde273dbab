/*
 * Holds the search screen's filter state and loads goods, suggestions, rankings, hot keywords and
 * banners. Each loader starts a coroutine through launchUI and writes its result into its own
 * LiveData for the view to observe. The filter fields are read only when getNewData builds its
 * request, so callers must set them before calling it. The other loaders are independent and may
 * be called in any order.
 */
package com.privara.customer.newMain.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dorvavel.lib_base.viewmodel.BaseViewModel
import com.dorvavel.lib_network.BaseListResponse
import com.dorvavel.lib_network.BaseResponse
import com.dorvavel.lib_network.bean.BannerData
import com.dorvavel.lib_network.bean.GoodsInfoBean
import com.dorvavel.lib_network.bean.RankingListData
import com.dorvavel.lib_network.getApiService
import com.dorvavel.lib_network.getCustomerService
import com.dorvavel.lib_network.utils.MapToJsonUtils

class SearchResultViewModel : BaseViewModel() {

  //分类 id
  var classificationId: String? = null

  //平台类型
  var platformTypeEnum: Int? = 1

  //分类层级
  var level: Int? =
    1

  /**
   * Defaults to empty, so a query built before a term is set sends an empty keyword.
   */
  var keyWords: String = ""

  //是否忽略无券商品
  var isIgnoreNoCouponGoods: Int? = 2

  /*排序字段*/
  var sortNameField: Int? =
    0

  //排序方式
  var sortType: Int? = 2
  /**
   * Holds the whole response as returned, while the other LiveData fields receive dataConvert
   * output.
   */
  var goodsListData: MutableLiveData<BaseResponse<BaseListResponse<GoodsInfoBean>>> =
    MutableLiveData()
  var searchKeyBean: MutableLiveData<List<String>> =
    MutableLiveData()

  var selectRankingListData: MutableLiveData<List<RankingListData>> =
    MutableLiveData()

  var selectKeywordListData: MutableLiveData<List<String>> =
    MutableLiveData()

  var searchPageBean: MutableLiveData<List<BannerData>> =
    MutableLiveData()

  override fun getNewData() {
    super.getNewData()
    // The map is rebuilt on every call, so changed filters or a new pageBean index apply at the
    // next call. Unset values such as a null classificationId go to MapToJsonUtils as they are.
    baseMap = mapOf(
      "classLevel" to level,
      "keyword" to keyWords,
      "classificationId" to classificationId,
      "platformTypeEnum" to platformTypeEnum,
      "isIgnoreNoCouponGoods" to isIgnoreNoCouponGoods,
      "sortNameField" to sortNameField,
      "sortType" to sortType,
      "pageIndex" to pageBean.pageIndex,
      "pageSize" to pageBean.pageSize
    )
    launchUI {
      goodsListData.value =
        getApiService().selectGoodsPageList(
          MapToJsonUtils.toObjJson(baseMap)
        )
    }
  }

  /**
   * comboId is passed through unchanged, and each result replaces searchKeyBean's earlier value.
   */
  fun getGoodsSearchSuggestionList(comboId: String) {
    launchUI {
      searchKeyBean.value =
        dataConvert(getApiService().getGoodsSearchSuggestionList(comboId))
    }
  }


  fun getSelectRankingList() {
    launchUI {
      selectRankingListData.value =
        dataConvert(getApiService().getSelectRankingList())
    }
  }


  fun getSelectKeywordList() {
    launchUI {
      selectKeywordListData.value =
        dataConvert(getApiService().getSelectKeywordList())
    }
  }


  fun getBanner() {
    launchUI {
      searchPageBean.value = dataConvert(
        getCustomerService().getBanner1(27)
      )
    }
  }
}
