/*
 * Holds one search-alert product entry that Gson reads from JSON, with each property bound to the
 * key named in its SerializedName annotation.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

/**
 * Only skuId is declared nullable; price, discount, coupon price and rebate are kept as strings,
 * so any arithmetic needs parsing first.
 */
data class SearchAlertBean(
    @SerializedName("skuId")
    var skuId: String?,
    @SerializedName("skuName")
    var skuName: String,
    @SerializedName("goodsThumbUrl")
    var goodsThumbUrl: String,
    @SerializedName("price")
    var price: String,
    @SerializedName("discount")
    var discount: String,
    @SerializedName("searchContent")
    var searchContent: String,
    @SerializedName("lowestCouponPrice")
    var lowestCouponPrice: String,
    @SerializedName("rebate")
    var rebate: String,
    @SerializedName("platformTypeStr")
    var platformTypeStr: String,
    @SerializedName("platformType")
    var platformType: String
)
