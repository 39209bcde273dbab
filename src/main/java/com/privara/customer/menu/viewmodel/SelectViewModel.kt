/*
 * Holds a topic id and, on each refresh, sends it with the current page index and size to the
 * distlledTopicGoods API. It publishes the raw response in additionalDiscountBean, while
 * distlledTopicGoods() sends the same request map to distlledTopic and publishes the converted
 * list in distlledTopicBean.
 */
package com.privara.customer.menu.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dorvavel.lib_base.viewmodel.BaseViewModel
import com.dorvavel.lib_network.BaseResponse
import com.dorvavel.lib_network.bean.AdditionalDiscountBean
import com.dorvavel.lib_network.bean.DistlledTopicBean
import com.dorvavel.lib_network.getApiService
import com.dorvavel.lib_network.utils.MapToJsonUtils

class SelectViewModel: BaseViewModel() {
    private var topicId:String? = null
    fun getTopicId(): String? {
        return topicId
    }

    fun setTopicId(topicId: String?) {
        this.topicId = topicId
    }

    var additionalDiscountBean = MutableLiveData<BaseResponse<List<AdditionalDiscountBean>?>>()
    var distlledTopicBean = MutableLiveData<List<DistlledTopicBean>>()

    override fun getNewData() {
        super.getNewData()
        // topicId goes into the map unchanged, even when it is still null, so set it before the
        // first refresh.
        baseMap = (
            mapOf(
                Pair("topicId", topicId),
                "pageIndex" to pageBean.page,
                "pageSize" to pageBean.pageSize,
            )
        )
        launchUI {
            additionalDiscountBean.value = getApiService().distlledTopicGoods(MapToJsonUtils.toObjJson(baseMap))
        }
    }

    /**
     * This builds no map of its own and sends whatever baseMap the latest getNewData call left
     * behind, so getNewData must run first.
     */
    fun distlledTopicGoods(){
        launchUI {
            distlledTopicBean.value = dataConvert(getApiService().distlledTopic(MapToJsonUtils.toObjJson(baseMap)))
        }
    }
}
