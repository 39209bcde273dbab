/*
 * Holds the filters and sort order for a goods list, sends them to network services and publishes
 * each reply through LiveData for observers. getNewData starts the platform config request.
 * getSelectGoodsPageList packs the current fields and paging into the base map, which is
 * serialized to JSON for the list request. thirdPlatform and getShowContent follow the same
 * request-then-publish pattern.
 */
package com.privara.customer.newMain.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dorvavel.lib_base.viewmodel.BaseViewModel
import com.dorvavel.lib_network.BaseListResponse
import com.dorvavel.lib_network.BaseResponse
import com.dorvavel.lib_network.bean.GoodsInfoBean
import com.dorvavel.lib_network.bean.PlatformConfigData
import com.dorvavel.lib_network.apiService
import com.dorvavel.lib_network.customerService
import com.dorvavel.lib_network.utils.MapToJsonUtils

class SpecialAreaViewModel: BaseViewModel() {

    /** 分级id */
    var classificationId: String? = null

    /** 平台类型 */
    var platformTypeEnum: Int? = null

    /** 分级层级，默认为1 */
    var level: Int? = 1

    /** 关键字 */
    var keyWords: String = ""

    var isIgnoreNoCouponGoods: Int? = 2

    var sortNameField: Int? = 0

    var sortType: Int?= 2

    var taobaoBindCode = MutableLiveData<String>()

    var showContent = MutableLiveData<String>()

    var platformConfigData = MutableLiveData<PlatformConfigData>()

    /**
     * 商品列表
     */
    var goodsListData = MutableLiveData<BaseResponse<BaseListResponse<GoodsInfoBean>>>()

    override fun getNewData() {
        super.getNewData()

        //请求平台
        getPlatformConfig()
    }

    /**
     * If platformTypeEnum is null, this throws as soon as the method is called. A null level fails
     * only later, inside the coroutine.
     */
    private fun getPlatformConfig() {
        // 平台类型在启动协程前取出，层级在协程内读取
        val platformType = platformTypeEnum!!
        launchUI {
            platformConfigData.value = dataConvert(apiService.getPlatformConfig(platformType, level!!))
        }
    }

    fun getSelectGoodsPageList() {
        // Values are read when the call is made, so set filters and paging first. A null field
        // such as classificationId goes into the map as is.
        baseMap = (
            mapOf(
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
        )
        launchUI {
            // Unlike the config call, the raw response is stored without dataConvert, so observers
            // must check its status themselves.
            goodsListData.value = apiService.selectGoodsPageList(MapToJsonUtils.toObjJson(baseMap))
        }
    }

    /** 淘宝绑定返回 */
    fun thirdPlatform(token: String) {
        baseMap = (
            mapOf(
                "code" to token,
                "thirdPlatformType" to 1
            )
        )
        launchSub {
            val result = customerService.thirdPlatform(MapToJsonUtils.toObjJson(baseMap))
            // "000000" 表示成功
            if (result.code != "000000") {
                // Throwing here skips the assignment below, so taobaoBindCode is only ever set to
                // the success code.
                throw Exception(result.msg)
            }
            taobaoBindCode.value = result.code
        }
    }

    fun getShowContent(id: Long, type: Int) {
        launchSub {
            showContent.value = dataConvert(apiService.getShowContent(id, type))
        }
    }

}
