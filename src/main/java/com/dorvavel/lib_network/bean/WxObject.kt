/*
 * Holds a set of payment parameters that Gson reads from JSON, with one read-only string property
 * per key.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

/**
 * Because package is a Kotlin keyword, SerializedName binds the JSON key "package" to
 * packageValue.
 */
data class WxObject(
    @SerializedName("appId")
    val appId: String,
    @SerializedName("nonceStr")
    val nonceStr: String,
    @SerializedName("orderId")
    val orderId: String,
    @SerializedName("package")
    val packageValue: String,
    @SerializedName("partnerId")
    val partnerId: String,
    @SerializedName("prepayId")
    val prepayId: String,
    @SerializedName("sign")
    val sign: String,
    @SerializedName("timeStamp")
    val timeStamp: String
)
