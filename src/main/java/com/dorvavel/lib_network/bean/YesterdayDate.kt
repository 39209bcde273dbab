/*
 * Summary figures read by Gson, with income and sales volume kept as strings and the order count
 * as an Int.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

data class YesterdayDate(
    @SerializedName("estimatedIncome") var estimatedIncome: String,
    @SerializedName("orderSum") var orderSum: Int,
    @SerializedName("salesVolume") var salesVolume: String
)
