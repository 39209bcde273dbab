/*
 * Holds one order record as Gson reads it from JSON, with each property bound to the key in its
 * @SerializedName. Every property is nullable, so a missing or null key leaves that field null and
 * callers must check each one.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

/**
 * Money amounts and payment time are kept as strings, and status codes are Int beside their text
 * forms, such as orderStatusStr. userRewardMoney and userType are Any?, so they take whatever JSON
 * type arrives, such as a Double for a number under Gson's defaults.
 */
data class MyOrderData(
    @SerializedName("activityType"         ) var activityType         : Int?,
    @SerializedName("goodsImg"             ) var goodsImg             : String?,
    @SerializedName("goodsName"            ) var goodsName            : String?,
    @SerializedName("orderId"              ) var orderId              : String?,
    @SerializedName("orderPlatform"        ) var orderPlatform        : String?,
    @SerializedName("orderSource"          ) var orderSource          : Int?,
    @SerializedName("orderStatus"          ) var orderStatus          : Int?,
    @SerializedName("orderStatusStr"       ) var orderStatusStr       : String?,
    @SerializedName("payPrice"             ) var payPrice             : String?,
    @SerializedName("paymentTime"          ) var paymentTime          : String?,
    @SerializedName("settleStatus"         ) var settleStatus         : Int?,
    @SerializedName("tradeRewardMoney"     ) var tradeRewardMoney     : String?,
    @SerializedName("tradeRewardStatus"    ) var tradeRewardStatus    : Int?,
    @SerializedName("tradeRewardStatusStr" ) var tradeRewardStatusStr : String?,
    @SerializedName("userRewardMoney"      ) var userRewardMoney      : Any?,
    @SerializedName("userType"             ) var userType             : Any?
) {


}
