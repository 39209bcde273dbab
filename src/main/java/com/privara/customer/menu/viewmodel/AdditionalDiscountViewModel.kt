/*
 * Loads converted goods for a second-level category one page at a time, and the list of top-level
 * categories, and exposes both as LiveData.
 */
package com.privara.customer.menu.viewmodel

import androidx.lifecycle.MutableLiveData

import com.dorvavel.lib_base.viewmodel.BaseViewModel
import com.dorvavel.lib_network.BaseResponse
import com.dorvavel.lib_network.bean.AdditionalDiscountBean
import com.dorvavel.lib_network.bean.SuperCategoryBean
import com.dorvavel.lib_network.getApiService
import com.dorvavel.lib_network.utils.MapToJsonUtils

class AdditionalDiscountViewModel : BaseViewModel() {

    /**
     * 二级分类商品接口
     */
    var additionalDiscountBean: MutableLiveData<BaseResponse<List<AdditionalDiscountBean>?>> =
        MutableLiveData()

    /**
     * 顶级全部分类
     */
    var superCategoryBean: MutableLiveData<List<SuperCategoryBean>> =
        MutableLiveData()

    /**
     * 二级分类id
     */
    var cid: Int? = null

    override fun getNewData() {
        super.getNewData()

        // The map is rebuilt on every call so the request carries the current cid and pageBean
        // position. Set cid first, otherwise the "cids" entry is null.
        baseMap = (
            mapOf(
                "cids" to cid,
                "sort" to 0,
                "pageIndex" to pageBean.page,
                "pageSize" to pageBean.pageSize
            )
        )

        launchUI {
            // The whole BaseResponse is stored unchanged, so observers unwrap the list themselves.
            // superCategoryBean differs: it holds the list returned by dataConvert.
            additionalDiscountBean.value = getApiService().convertedGoods(MapToJsonUtils.toObjJson(baseMap))
        }
    }

    /**
     * 顶级全部分类
     */
    fun getSuperCategory() {
        launchUI {
            superCategoryBean.value = dataConvert(getApiService().getSuperCategory())
        }
    }

}
