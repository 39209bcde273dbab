/*
 * Carries the price figures for one item as Gson reads them from JSON.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Amounts such as price and lowestPrice stay strings as sent, and only lowestPriceType is numeric,
 * so any arithmetic needs parsing first.
 */
data class PriceInfoVO(
    @SerializedName("historyPriceDay")
    var historyPriceDay: String,
    @SerializedName("activityFeedback")
    var activityFeedback: String,
    @SerializedName("lowestCouponPrice")
    var lowestCouponPrice: String,
    @SerializedName("lowestPrice")
    var lowestPrice: String,
    @SerializedName("lowestPriceType")
    var lowestPriceType: Int,
    @SerializedName("price")
    var price: String,
    @SerializedName("activitySubsidy")
    var  activitySubsidy: String
) : Serializable
