/*
 * Gson fills this from one month's JSON summary: income and sales volume stay strings, order count
 * an Int.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

data class MonthDate (

    @SerializedName("estimatedIncome" ) var estimatedIncome : String,
    @SerializedName("orderSum"        ) var orderSum        : Int,
    @SerializedName("salesVolume"     ) var salesVolume : String
)
