/*
 * Gson maps a goods detail response that combines coupon, goods, price and image data with money
 * values such as gain, rebate and commission share, all kept as strings.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization of an instance succeeds only if the nested VO and list element types are
 * serializable too; fields typed with ? may be null.
 */
data class GoodsInfoBean(
    @SerializedName("couponInfoVO")
    var couponInfoVO: CouponInfoVO?,
    @SerializedName("detailImageList")
    var detailImageList: List<GoodsDetailImgBean>?,
    @SerializedName("gain")
    var gain: String,
    @SerializedName("incomeMoney")
    var incomeMoney: String,
    @SerializedName("platform")
    var platform: Int,
    @SerializedName("goodsInfoVO")
    var goodsInfoVO: GoodsInfoVO?,
    @SerializedName("imageList")
    var imageList: List<String>,
    @SerializedName("level")
    var level: Int,
    @SerializedName("priceInfoVO")
    var priceInfoVO: PriceInfoVO,
    @SerializedName("rebate")
    var rebate: String,
    @SerializedName("collect")
    var collect: Int?,
    @SerializedName("commissionShare")
    var commissionShare: String?,
    @SerializedName("rebateOfV2")
    var rebateOfV2: String?,
) : Serializable
