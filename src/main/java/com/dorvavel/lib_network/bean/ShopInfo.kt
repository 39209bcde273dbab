/*
 * Gson maps one shop record from JSON; distance is the only numeric field, and the rest are
 * strings.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

/**
 * Gson skips the constructor, so a missing key leaves a String field null and distance 0 despite
 * the non-null types.
 */
data class ShopInfo(
    @SerializedName("address") var address:String,
    @SerializedName("branchName") var branchName:String,
    @SerializedName("brandName") var brandName:String,
    @SerializedName("cateName") var cateName:String,
    @SerializedName("cityName") var cityName:String,
    @SerializedName("distance") var distance: Int,
    @SerializedName("distanceToShow") var distanceToShow:String,
    @SerializedName("regionName") var regionName:String,
    @SerializedName("shopName") var shopName:String,
    @SerializedName("shopPower") var shopPower:String,
    @SerializedName("shopUuid") var shopUuid:String
)
