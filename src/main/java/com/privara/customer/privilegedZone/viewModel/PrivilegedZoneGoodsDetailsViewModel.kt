/*
 * Backs a goods-detail screen. Callers set the request fields, then the methods fetch goods
 * details, similar goods, a promotion link and a third-party binding, and publish each result to
 * its own LiveData. getPromotionUrl reads the coupon link and material URL from goodsDetailBean,
 * so getNewData should deliver a detail first. Otherwise both values go out as null. Each request
 * rebuilds the shared baseMap just before it starts.
 */
package com.privara.customer.privilegedZone.viewModel

import androidx.lifecycle.MutableLiveData
import com.dorvavel.lib_base.viewmodel.BaseViewModel
import com.dorvavel.lib_network.BaseListResponse
import com.dorvavel.lib_network.BaseResponse
import com.dorvavel.lib_network.bean.BannerBean
import com.dorvavel.lib_network.bean.GoodsInfoBean
import com.dorvavel.lib_network.bean.JdPromotionBean
import com.dorvavel.lib_network.getApiService
import com.dorvavel.lib_network.getCustomerService
import com.dorvavel.lib_network.utils.MapToJsonUtils

class PrivilegedZoneGoodsDetailsViewModel : BaseViewModel() {
    var mainDataBean: MutableLiveData<BaseResponse<BaseListResponse<GoodsInfoBean>>> = MutableLiveData()

    //平台
    var platformTypeEnum: Int? = null

    //id
    var id: String? = null

    //新价格
    var newPrice :String? = null

    //原价
    var price :String? = null

    //获取商品信息
    var goodsDetailBean : MutableLiveData<GoodsInfoBean> = MutableLiveData()

    var from: String? = null

    var bannerBeans: MutableList<BannerBean> = ArrayList()

    // 淘宝辅助授权
    var taobaoBindCode : MutableLiveData<String> = MutableLiveData()

    // 获取推广连接：有优惠券
    var promotionUrlV2Data: MutableLiveData<JdPromotionBean> = MutableLiveData() // 有优惠券
    var pickOfTheWeekData: MutableLiveData<List<GoodsInfoBean>> = MutableLiveData()// 热门精选或向上数据

    override fun getNewData() {
        super.getNewData()
        launchUI {
            // platformTypeEnum and id must be set before this call, because they are sent as they
            // are, even when null.
            baseMap = mapOf("platformTypeEnum" to platformTypeEnum, "skuId" to id)
            goodsDetailBean.value = dataConvert(getApiService().getVipMallGoodsDetail(MapToJsonUtils.toObjJson(baseMap)))
        }
    }

    //获取相似商品
    fun getSimilarGoodsList(dtkSkuId: String) {
        launchUI {
            // Each call replaces the whole list that observers of pickOfTheWeekData see.
            pickOfTheWeekData.value = dataConvert(getApiService().getSimilarGoodsList(dtkSkuId))
        }
    }

    // 获取优惠券链接
    fun getPromotionUrl() {
        // Both values come from the latest detail that getNewData fetched. They are null if no
        // detail has arrived.
        val couponUrl = goodsDetailBean.value?.couponInfoVO?.link
        val materialUrl = goodsDetailBean.value?.goodsInfoVO?.materialUrl
        baseMap = mapOf(
            "platformTypeEnum" to platformTypeEnum, "couponUrl" to couponUrl,
            "goodsId" to id, "goodsUrl" to materialUrl
        )
        launchSub {
            promotionUrlV2Data.value = dataConvert(getApiService().getPromotionUrlV2(MapToJsonUtils.toObjJson(baseMap)))
        }
    }

    // 向服务器传递授权信息
    fun thirdPlatform(token: String) {
        baseMap = mapOf("code" to token, "thirdPlatformType" to 1)
        launchSub {
            val body = MapToJsonUtils.toObjJson(baseMap)
            val bean = getCustomerService().thirdPlatform(body)
            // Only a response whose code equals "000000" updates taobaoBindCode. Any other code
            // throws inside the launched block, with the server's message.
            if (bean.code == "000000") {
                taobaoBindCode.value = bean.code

            } else {
                throw Exception(bean.msg)
            }
        }
    }
}
