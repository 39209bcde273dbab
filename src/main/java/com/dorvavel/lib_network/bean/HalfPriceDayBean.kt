/*
 * Holds one half-price-day item as Gson reads it from JSON. Each @SerializedName ties a property
 * to its JSON key, so a property can be renamed without changing the key it reads. As a data
 * class, its equality, hashCode and copy cover all the fields.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

/**
 * Only activityId is Long, and hdLeixing, isMamaQuan and itemSoldNum are Int. Every other field,
 * prices and counts included, is a String, so callers must parse it before doing arithmetic.
 */
data class HalfPriceDayBean(
    @SerializedName("activityId")
    var activityId: Long,
    @SerializedName("banner")
    var banner: String,
    @SerializedName("couponAmount")
    var couponAmount: String,
    @SerializedName("halfPriceInfo")
    var halfPriceInfo: String,
    @SerializedName("hdLeixing")
    var hdLeixing: Int,
    @SerializedName("isMamaQuan")
    var isMamaQuan: Int,
    @SerializedName("itemId")
    var itemId: String,
    @SerializedName("itemSoldNum")
    var itemSoldNum: Int,
    @SerializedName("name")
    var name: String,
    @SerializedName("picUrl")
    var picUrl: String,
    @SerializedName("preferential")
    var preferential: String,
    @SerializedName("price")
    var price: String,
    @SerializedName("qiangNum")
    var qiangNum: String,
    @SerializedName("restCount")
    var restCount: String,
    @SerializedName("startTime")
    var startTime: String,
    @SerializedName("status")
    var status: String,
    @SerializedName("tmall")
    var tmall: String,
    @SerializedName("todaySellNum")
    var todaySellNum: String,
    @SerializedName("top")
    var top: String,
    @SerializedName("updateTime")
    var updateTime: String,
    @SerializedName("useQuan")
    var useQuan: String,
    @SerializedName("yijuhua")
    var yijuhua: String
)
