/*
 * Fetches pages of purchase-count change log entries filtered by numSource and publishes each
 * whole response through zeroDetailBean, while setMultiData empties the grouped lists whenever the
 * first page is handled.
 */
package com.privara.customer.main.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dorvavel.lib_base.viewmodel.BaseViewModel
import com.dorvavel.lib_common.utils.AZItemEntity
import com.dorvavel.lib_network.BaseListResponse
import com.dorvavel.lib_network.BaseResponse
import com.dorvavel.lib_network.bean.ZeroDetailBean
import com.dorvavel.lib_network.getApiService
import com.dorvavel.lib_network.utils.MapToJsonUtils

class ZeroPurchaseDetailViewModel : BaseViewModel() {

    /**
     * Read on every getNewData call, so set it before requesting a refresh.
     */
    var numSource = 0
    var zeroDetailBean = MutableLiveData<BaseResponse<BaseListResponse<ZeroDetailBean>>>()

    var zeroMultiItemBean: MutableList<ZeroMultiItemBean> = mutableListOf()
    val inList = mutableListOf<AZItemEntity<ZeroDetailBean>>()
    var zeroDetailBeans: MutableList<List<ZeroDetailBean>> = mutableListOf()
    var screenList: MutableList<String> = arrayListOf("全部", "新增-新用户下单", "新增-红包已过期", "扣除-领券")
    override fun getNewData() {
        super.getNewData()
        // Rebuilt on each call so the request carries the current numSource and the inherited
        // pageBean.
        baseMap = mapOf("numSource" to numSource, "page" to pageBean)
        launchUI {
            // Observers receive the entire response wrapper, not just the entries.
            zeroDetailBean.value = getApiService().queryPurchaseNumChangeLogPage(MapToJsonUtils.toObjJson(baseMap))
        }

    }


    fun setMultiData(data: BaseListResponse<ZeroDetailBean>) {
        var newItems: MutableList<ZeroMultiItemBean?> = mutableListOf()
        // the first page starts a fresh list
        if (pageBean.pageIndex == 1) {
            // Later pages keep what was gathered before; only page one discards it.
            zeroMultiItemBean.clear()
            zeroDetailBeans.clear()
        }

    }


    /**
     * Pairs a date string with its list of entries.
     */
    data class ZeroMultiItemBean(var date: String, var detailBean: List<ZeroDetailBean>)
}
