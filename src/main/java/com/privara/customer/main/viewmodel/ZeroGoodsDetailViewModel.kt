/*
 * Backs a goods detail screen with LiveData that the UI observes, filled by coroutine requests.
 * Callers set id, and for the promotion request also mainSkuId and platformTypeEnum, before
 * calling the load methods. getNewData fills goodsDetailBean, and getJdPromotion reads the coupon
 * and material links from it, so it should run only after the detail has arrived. Every request
 * first replaces the shared baseMap and then serializes it as its body.
 */
package com.privara.customer.main.viewmodel

import androidx.lifecycle.MutableLiveData

import com.dorvavel.lib_base.viewmodel.BaseViewModel
import com.dorvavel.lib_network.BaseResponse
import com.dorvavel.lib_network.getApiService
import com.dorvavel.lib_network.getCustomerService
import com.dorvavel.lib_network.bean.BannerBean
import com.dorvavel.lib_network.bean.GenerateTpwdBean
import com.dorvavel.lib_network.bean.GoodsDetailImgBean
import com.dorvavel.lib_network.bean.GoodsInfoBean
import com.dorvavel.lib_network.bean.GoodsListBean
import com.dorvavel.lib_network.bean.JdPromotionBean
import com.dorvavel.lib_network.bean.ShareWxBean
import com.dorvavel.lib_network.bean.ZeroRuleBean
import com.dorvavel.lib_network.utils.MapToJsonUtils

import java.util.ArrayList

class ZeroGoodsDetailViewModel : BaseViewModel() {
    var zeroRuleBean = MutableLiveData<ZeroRuleBean>()
    var jdPromotionBean = MutableLiveData<JdPromotionBean>()
    var id: String? = null
    var from: String? = null
    var goodsDetailBean = MutableLiveData<GoodsInfoBean>()
    var godsListData = MutableLiveData<BaseResponse<List<GoodsListBean>>>()

    //生成口令
    var generateTpwdBean = MutableLiveData<GenerateTpwdBean>()
    var shareWxBean = MutableLiveData<ShareWxBean>()
    var sharePoster = MutableLiveData<String>()

    var taobaoBindCode = MutableLiveData<String>()
    var taobaoShareBindCode = MutableLiveData<String>()
    var bannerBeans: MutableList<BannerBean> = ArrayList()
    var goodsDetailImgBean: MutableList<GoodsDetailImgBean> = ArrayList()
    var price:String? = null
    /**
     * Not used by the loaders here; getJdPromotion sends this and platformTypeEnum as they stand,
     * nulls included.
     */
    var mainSkuId:String? = null
    var platformTypeEnum :Int? = null


    override fun getNewData() {
        super.getNewData()
        // A null id is still sent as a skuId entry with no value.
        baseMap = mapOf("skuId" to id)
        launchUI {
            // Both requests run one after another in the same coroutine, so the rule request
            // starts only once the detail response has been converted.
            goodsDetailBean.value =
                dataConvert(getApiService().zeroGetGoodsDetail(MapToJsonUtils.toObjJson(baseMap)))
            zeroRuleBean.value = dataConvert(getApiService().queryRule())

        }
    }

    /**绑定淘宝账号**/
    fun thirdPlatform(token: String) {
        // The platform type is fixed at 1 for this binding.
        baseMap = mapOf("code" to token, "thirdPlatformType" to 1)
        launchSub {
            val thirdPlatform =
                getCustomerService().thirdPlatform(MapToJsonUtils.toObjJson(baseMap))
            // Any code other than "000000" becomes an exception carrying the server message, so
            // taobaoBindCode is only ever set to "000000".
            if (thirdPlatform.code != "000000") {
                throw Exception(thirdPlatform.msg)
            }
            taobaoBindCode.value = thirdPlatform.code
        }
    }
    //京东获取链接
    fun getJdPromotion(){
        // Both links are null when the detail has not loaded or lacks those sections, and they are
        // sent as nulls.
        val couponUrl = goodsDetailBean.value?.couponInfoVO?.link
        val goodsUrl = goodsDetailBean.value?.goodsInfoVO?.materialUrl
        baseMap = mapOf("platformTypeEnum" to platformTypeEnum,
            "mainSkuId" to mainSkuId, "couponUrl" to couponUrl,
            "goodsId" to id, "goodsUrl" to goodsUrl)
        launchSub {
            jdPromotionBean.value =
                dataConvert(getApiService().getShoppingRebateUrl(MapToJsonUtils.toObjJson(baseMap)))
        }
    }
}
