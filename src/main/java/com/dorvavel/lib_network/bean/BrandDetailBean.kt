/*
 * Holds one brand product record parsed from JSON by Gson, with each property bound through
 * @SerializedName to a key of the same spelling, so renaming a Kotlin property leaves the JSON key
 * unchanged. Prices and coupon amounts are Double, while counts, sales and commission values are
 * Int.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

/**
 * No field has a default, so there is no no-argument constructor; Gson then builds the object
 * without running one, and a key absent from the JSON leaves a String field null despite its
 * non-null type and a number at zero.
 */
data class BrandDetailBean(
    @SerializedName("activityType")
    var activityType: Int,
    @SerializedName("actualPrice")
    var actualPrice: Double,
    @SerializedName("brandLogo")
    var brandLogo: String,
    @SerializedName("brandName")
    var brandName: String,
    @SerializedName("brandid")
    var brandid: String,
    @SerializedName("cid")
    var cid: Int,
    @SerializedName("commissionRate")
    var commissionRate: Int,
    @SerializedName("commissionType")
    var commissionType: Int,
    @SerializedName("couponConditions")
    var couponConditions: String,
    @SerializedName("couponId")
    var couponId: Int,
    @SerializedName("couponLink")
    var couponLink: String,
    @SerializedName("couponPrice")
    var couponPrice: Double,
    @SerializedName("couponReceiveNum")
    var couponReceiveNum: Int,
    @SerializedName("couponTotalNum")
    var couponTotalNum: Int,
    @SerializedName("dailySales")
    var dailySales: Int,
    @SerializedName("desc")
    var desc: String,
    @SerializedName("dtitle")
    var dtitle: String,
    @SerializedName("fansNum")
    var fansNum: Int,
    @SerializedName("id")
    var id: String,
    @SerializedName("mainPic")
    var mainPic: String,
    @SerializedName("monthSales")
    var monthSales: Int,
    @SerializedName("originPrice")
    var originPrice: Double,
    @SerializedName("sales")
    var sales: Int,
    @SerializedName("title")
    var title: String,
    @SerializedName("totalCount")
    var totalCount: Int,
    @SerializedName("video")
    var video: String
)
