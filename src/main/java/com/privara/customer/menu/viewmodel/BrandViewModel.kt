/*
 * Fetches a paged brand list for a category, paged goods for one brand, and the top-level
 * categories, and publishes each to its own LiveData. Callers set cid or brandId before calling
 * getBrandSale or getBrandData_2. Both of these read the same inherited pageBean and overwrite the
 * same baseMap.
 */
package com.privara.customer.menu.viewmodel

import androidx.lifecycle.MutableLiveData

import com.dorvavel.lib_base.viewmodel.BaseViewModel
import com.dorvavel.lib_network.BaseResponse
import com.dorvavel.lib_network.bean.BrandBean
import com.dorvavel.lib_network.bean.BrandDetailBean
import com.dorvavel.lib_network.bean.SuperCategoryBean
import com.dorvavel.lib_network.getApiService
import com.dorvavel.lib_network.utils.MapToJsonUtils

class BrandViewModel : BaseViewModel() {

    /**
     * 品牌接口
     */
    var brandData: MutableLiveData<BaseResponse<List<BrandBean>?>> =
        MutableLiveData()

    /**
     * 品牌详情接口
     */
    var brandDetailBean: MutableLiveData<BaseResponse<List<BrandDetailBean>?>> =
        MutableLiveData()

    var superCategoryBean: MutableLiveData<List<SuperCategoryBean>> =
        MutableLiveData()

    /**
     * 二级分类id
     */
    var cid: Int? = null

    fun getBrandSale() {

        // The category key here is "cid", unlike the "cids" key used by the discount goods
        // request.
        baseMap = (
            mapOf(
                "cid" to cid,
                "pageIndex" to pageBean.page,
                "pageSize" to pageBean.pageSize
            )
        )

        launchUI {
            brandData.value =
                getApiService().brandSale(
                    MapToJsonUtils.toObjJson(baseMap)
                )
        }
    }

    /**
     * 顶级全部分类
     */
    fun getSuperCategory() {
        launchUI {
            // The category list is unwrapped by dataConvert, while brandData and brandDetailBean
            // keep the whole BaseResponse.
            superCategoryBean.value = dataConvert(getApiService().getSuperCategory())
        }
    }


    /**
     * 品牌详情id
     */
    var brandId: String? = null

    /**
     * 品牌详情
     */
    fun getBrandData_2() {

        // This request uses brandId instead of cid. Its page values come from the same pageBean as
        // getBrandSale, so page changes made for one list also apply to the other.
        baseMap = (
            mapOf(
                "brandId" to brandId,
                "pageIndex" to pageBean.page,
                "pageSize" to pageBean.pageSize
            )
        )

        launchUI {
            brandDetailBean.value =
                getApiService().brandSaleDetails(
                    MapToJsonUtils.toObjJson(baseMap)
                )
        }
    }
}
