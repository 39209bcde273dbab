/*
 * Fetches a paged discount list filtered by cid and, separately, the super-category list.
 * getNewData builds baseMap from cid, a fixed sort and the paging values, sends it as JSON and
 * posts the raw BaseResponse to additionalDiscountBean. getSuperCategory posts the dataConvert
 * result to superCategoryBean.
 */
package com.privara.customer.menu.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dorvavel.lib_base.viewmodel.BaseViewModel
import com.dorvavel.lib_network.BaseResponse
import com.dorvavel.lib_network.getApiService
import com.dorvavel.lib_network.bean.AdditionalDiscountBean
import com.dorvavel.lib_network.bean.SuperCategoryBean
import com.dorvavel.lib_network.utils.MapToJsonUtils

class HotGoodsViewModel : BaseViewModel() {


    var cid: Int? = null    //商品分类id
    var superCategoryBean: MutableLiveData<List<SuperCategoryBean>> = MutableLiveData()
    var additionalDiscountBean: MutableLiveData<BaseResponse<List<AdditionalDiscountBean>?>> =
        MutableLiveData()


    override fun getNewData() {
        super.getNewData()
        baseMap = mapOf(
            "cid" to cid,
            "sort" to 0,
            "pageIndex" to pageBean.page,
            "pageSize" to pageBean.pageSize,
        )

        launchUI {
            additionalDiscountBean.value =
                getApiService().hihtDistlled(MapToJsonUtils.toObjJson(baseMap))
        }
    }

    fun getSuperCategory(){
        launchUI {
            superCategoryBean.value=dataConvert(getApiService().getSuperCategory())
        }
    }


}
