/*
 * Holds signed payment parameters that Gson reads from JSON, one property per SerializedName key.
 */
package com.telrotra.library_network.baen

import com.google.gson.annotations.SerializedName

/**
 * The JSON key package is a Kotlin keyword, so it maps to packageValue.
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
