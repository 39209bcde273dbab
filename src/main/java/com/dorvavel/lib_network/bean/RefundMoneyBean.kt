/*
 * Holds one refund record decoded from JSON by Gson. Each property is bound to the key of the same
 * name through its SerializedName annotation, so the JSON keys stay fixed even if a property is
 * renamed.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

/**
 * Money amounts arrive as strings, except predictMoney, which is an Int. Times are kept as raw
 * strings and are not parsed here. Gson fills the fields by reflection rather than through this
 * constructor, so a key missing from the JSON leaves its property at null or zero.
 */
data class RefundMoneyBean(
    @SerializedName("channelId")
    var channelId: String,
    @SerializedName("finishTime")
    var finishTime: String,
    @SerializedName("goodsImg")
    var goodsImg: String,
    @SerializedName("goodsName")
    var goodsName: String,
    @SerializedName("goodsNum")
    var goodsNum: Int,
    @SerializedName("id")
    var id: Int,
    @SerializedName("mqIdempotentId")
    var mqIdempotentId: String,
    @SerializedName("orderId")
    var orderId: String,
    @SerializedName("orderPlatform")
    var orderPlatform: String,
    @SerializedName("orderSource")
    var orderSource: Int,
    @SerializedName("orderStatus")
    var orderStatus: Int,
    @SerializedName("parentOrderId")
    var parentOrderId: String,
    @SerializedName("payPrice")
    var payPrice: String,
    @SerializedName("payTime")
    var payTime: String,
    @SerializedName("paymentTime")
    var paymentTime: String,
    @SerializedName("predictMoney")
    var predictMoney: Int,
    @SerializedName("realMoney")
    var realMoney: String,
    @SerializedName("refundMoney")
    var refundMoney: String,
    @SerializedName("refundStatus")
    var refundStatus: Int,
    @SerializedName("refundTime")
    var refundTime: String,
    @SerializedName("remarks")
    var remarks: String,
    @SerializedName("rewardMoney")
    var rewardMoney: String,
    @SerializedName("settleStatus")
    var settleStatus: Int,
    @SerializedName("shareUserId")
    var shareUserId: Int,
    @SerializedName("storeName")
    var storeName: String,
    @SerializedName("thirdUserId")
    var thirdUserId: String,
    @SerializedName("tradeTime")
    var tradeTime: String,
    @SerializedName("userId")
    var userId: Int,
    @SerializedName("userNo")
    var userNo: String,
    @SerializedName("userRewardMoney")
    var userRewardMoney: String
)
