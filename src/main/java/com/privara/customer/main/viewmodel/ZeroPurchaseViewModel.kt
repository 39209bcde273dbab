/*
 * Drives the zero-purchase goods screen: each public method builds request parameters, calls a
 * network service inside a coroutine launcher from BaseViewModel, and posts the result to a
 * LiveData the UI observes. All requests share the single baseMap field, which is rebuilt just
 * before each call and serialized to JSON. getZeroGoodsCouponUrl and getHistoryZeroGoodsCouponUrl
 * read the skuId and platformTypeEnum fields, so the caller must set those first. checkPurchase
 * takes the same values as arguments instead.
 */
package com.privara.customer.main.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dorvavel.lib_base.viewmodel.BaseViewModel
import com.dorvavel.lib_network.BaseListResponse
import com.dorvavel.lib_network.BaseResponse
import com.dorvavel.lib_network.bean.GoodsInfoBean
import com.dorvavel.lib_network.bean.ZeroCouponUrlBean
import com.dorvavel.lib_network.bean.ZeroPurchaseNumBean
import com.dorvavel.lib_network.bean.ZeroShareBean
import com.dorvavel.lib_network.getApiService
import com.dorvavel.lib_network.getCustomerService
import com.dorvavel.lib_network.utils.MapToJsonUtils

/**
 * 零撸商品列表viewmodel
 */
class ZeroPurchaseViewModel : BaseViewModel() {

    var zeroPurchaseNumBean = MutableLiveData<ZeroPurchaseNumBean>()
    var zeroCouponUrlBean = MutableLiveData<ZeroCouponUrlBean>()
    var shareImg = MutableLiveData<ZeroShareBean>()

    var zeroLinkBean = MutableLiveData<ZeroCouponUrlBean>()
    var checkCode = MutableLiveData<BaseResponse<String?>>()
    var taobaoBindCode = MutableLiveData<String>()
    var goodsInfoBean = MutableLiveData<BaseResponse<BaseListResponse<GoodsInfoBean>>>()
    /**
     * skuId and platformTypeEnum are read by the two coupon-link requests; platformTypeEnum is
     * sent as 2 unless changed.
     */
    var goodsThumbUrl = ""
    var skuId = ""
    var platformTypeEnum = 2

    override fun getNewData() {
        super.getNewData()
        // Paging values are read after super.getNewData() has run.
        baseMap = mapOf("pageIndex" to pageBean.pageIndex, "pageSize" to pageBean.pageSize)
        launchUI {
            // The purchase count is awaited before the goods page is requested, so the two results
            // arrive in that order.
            zeroPurchaseNumBean.value = dataConvert(getApiService().getGiftGoodPurchaseNum())
            // Unlike the other results, the whole response wrapper is stored here without
            // dataConvert.
            goodsInfoBean.value = getApiService().getZeroPurchaseGoodPage(
                MapToJsonUtils.toObjJson(
                    baseMap
                )
            )
        }
    }

    fun checkPurchase(skuId: String? = "", platformTypeEnum: Int) {
        baseMap = mapOf("skuId" to skuId, "platformTypeEnum" to platformTypeEnum)
        launchSub {
            // The full response is posted, so observers must inspect its code themselves.
            checkCode.value = getApiService().preCheckUserZeroPurchaseQuota(MapToJsonUtils.toObjJson(
                baseMap
            ))
        }
    }

    fun getZeroGoodsCouponUrl() {
        baseMap = mapOf("skuId" to skuId, "platformTypeEnum" to platformTypeEnum)
        launchSub {
            zeroCouponUrlBean.value = dataConvert(getApiService().getZeroGoodsCouponUrl(MapToJsonUtils.toObjJson(
                baseMap
            )))
        }
    }

    fun getGoodsShare() {
        launchSub {
            shareImg.value = dataConvert(getApiService().getGoodsShare())
        }
    }

    fun getHistoryZeroGoodsCouponUrl() {
        baseMap = mapOf("skuId" to skuId, "platformTypeEnum" to platformTypeEnum)
        launchSub {
            zeroLinkBean.value = dataConvert(getApiService().getHistoryZeroGoodsCouponUrl(MapToJsonUtils.toObjJson(
                baseMap
            )))
        }
    }

    fun thirdPlatform(token: String) {
        baseMap = mapOf("code" to token, "thirdPlatformType" to 1)
        launchSub {
            val bean = getCustomerService().thirdPlatform(
                MapToJsonUtils.toObjJson(
                    baseMap
                )
            )
            // Only the code "000000" counts as success. Any other code throws with the server
            // message, which leaves the launchSub block.
            if (bean.code == "000000") {
                taobaoBindCode.value = bean.code!!
            } else {
                throw Exception(bean.msg)
            }
        }
    }
}
