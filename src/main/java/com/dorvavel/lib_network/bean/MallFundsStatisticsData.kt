/*
 * A JSON record that Gson fills; the money amounts stay as unparsed strings and the coupon count
 * is a nullable Int.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

data class MallFundsStatisticsData (

    @SerializedName("balanceMoney")
    var balanceMoney: String?,
    @SerializedName("cashBackingMoney")
    var cashBackingMoney: String?,
    @SerializedName("couponNum")
    var couponNum: Int?
)
