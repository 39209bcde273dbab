/*
 * Loads the user's paged collection list and deletes chosen entries, publishing each result
 * through LiveData. Both calls overwrite the shared baseMap before launching.
 */
package com.privara.customer.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dorvavel.lib_base.viewmodel.BaseViewModel
import com.dorvavel.lib_network.BaseListResponse
import com.dorvavel.lib_network.BaseResponse
import com.dorvavel.lib_network.bean.CollectionData
import com.dorvavel.lib_network.getApiService
import com.dorvavel.lib_network.utils.MapToJsonUtils

class MyCollectionViewModel : BaseViewModel() {
    /**收藏-商品数据*/
    val collectionGoodsData = MutableLiveData<BaseResponse<BaseListResponse<CollectionData>>>()

    /**删除收藏*/
    val deleteCancelCollect = MutableLiveData<String>()

    override fun getNewData() {
        super.getNewData()

        // pageBean goes under "page" and is sent as JSON. The whole response is posted unchecked.
        baseMap = mapOf("page" to pageBean)

        launchUI {
            collectionGoodsData.value =
                getApiService().queryCollectionByPage(MapToJsonUtils.toObjJson(baseMap))
        }

    }

    /**取消收藏商品*/
    fun deleteCancelCollect(list: List<String>) {
        baseMap = mapOf(
            "ids" to list
        )
        launchSub {
            val response = getApiService().deleteCancelCollect(MapToJsonUtils.toObjJson(baseMap))
            // A failing code throws before the LiveData is set, so observers only ever receive
            // "000000".
            if (response.code != "000000") {
                throw Exception(response.msg)
            }
            deleteCancelCollect.value = response.code
        }
    }
}
