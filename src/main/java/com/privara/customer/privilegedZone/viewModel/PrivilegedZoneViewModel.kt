/*
 * Loads the privileged-zone screen's goods list, top carousel and two pop-up data sets, and
 * publishes each result to its own LiveData for observers. getNewData first calls the base
 * implementation, then builds baseMap from goodsName and pageBean, sends it as JSON, and publishes
 * the goods page followed by the carousel. The other two methods each fetch one value on their
 * own, whenever the caller invokes them.
 */
package com.privara.customer.privilegedZone.viewModel

import androidx.lifecycle.MutableLiveData
import com.dorvavel.lib_base.viewmodel.BaseViewModel
import com.dorvavel.lib_network.BaseListResponse
import com.dorvavel.lib_network.BaseResponse
import com.dorvavel.lib_network.bean.DataData
import com.dorvavel.lib_network.bean.GoodsInfoBean
import com.dorvavel.lib_network.bean.TopCarouselData
import com.dorvavel.lib_network.bean.VipPopUpData
import com.dorvavel.lib_network.apiService
import com.dorvavel.lib_network.utils.MapToJsonUtils

class PrivilegedZoneViewModel : BaseViewModel() {

    /** 专属专区商品列表 */
    var privilegedZoneData: MutableLiveData<BaseResponse<BaseListResponse<GoodsInfoBean>>> =
        MutableLiveData()

    /** banner */
    var bannerData: MutableLiveData<TopCarouselData> =
        MutableLiveData()

    var vipMallFundsStatisticsData: MutableLiveData<VipPopUpData> =
        MutableLiveData()

    var vipMallChargePopImgData: MutableLiveData<DataData> =
        MutableLiveData()

    var goodsName: String? = null

    override fun getNewData() {
        super.getNewData()
        // The map is rebuilt on every call, so a goodsName or page value set before the call is
        // the one sent. A null goodsName is still put into the map under its key.
        baseMap =
            mapOf(
                "goodsName" to goodsName,
                "pageIndex" to pageBean.pageIndex,
                "pageSize" to pageBean.pageSize,
            )
        launchUI {
            // The goods page keeps its whole BaseResponse wrapper, while the other fields store
            // the result of dataConvert().
            privilegedZoneData.value =
                apiService.getVipGoodsPage(MapToJsonUtils.toObjJson(baseMap))
            // This follows the goods assignment in the same block, so if the goods call throws,
            // the banner is not requested.
            bannerData.value = apiService.getTopCarousel().dataConvert()
        }
    }

    /**
     * This is not called from getNewData, so the funds statistics load only when a caller asks for
     * them.
     */
    fun getVipMallFundsStatistics() {
        launchUI {
            vipMallFundsStatisticsData.value =
                apiService.getVipPopUp().dataConvert()
        }
    }

    fun getVipMallChargePopImg() {
        launchUI {
            vipMallChargePopImgData.value =
                apiService.getVipMallChargePopImg().dataConvert()
        }
    }

}
