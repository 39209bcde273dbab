/*
 * Describes one coupon as Gson maps it from JSON: its discount and quota, the periods for getting
 * and using it, and a link.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only discount is declared nullable. The get and use start and end times stay plain strings and
 * are never parsed here.
 */
data class CouponInfoVO constructor(
    @SerializedName("bindType")
    var bindType: Int,
    @SerializedName("discount") var discount: String?,
    @SerializedName("getEndTime") var getEndTime: String,
    @SerializedName("getStartTime") var getStartTime: String,
    @SerializedName("hotValue") var hotValue: Int,
    @SerializedName("isBest") var isBest: Int,
    @SerializedName("link") var link: String,
    @SerializedName("platformType") var platformType: Int,
    @SerializedName("quota") var quota: String,
    @SerializedName("useEndTime") var useEndTime: String,
    @SerializedName("useStartTime") var useStartTime: String
) : Serializable
