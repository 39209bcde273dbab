/*
 * Gson-mapped income summary in which settlement totals arrive as strings, while daily and monthly
 * figures are nested objects of their own types.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

/**
 * sumSettlement and upMonthSettlement are strings, so callers must parse them before doing
 * arithmetic.
 */
data class IncomeDetailBean(
    @SerializedName("monthDate")
    var monthDate: MonthDate,
    @SerializedName("sumSettlement")
    var sumSettlement: String,
    @SerializedName("todayDate")
    var todayDate: TodayDate,
    @SerializedName("upMonthDate")
    var upMonthDate: UpMonthDate,
    @SerializedName("upMonthSettlement")
    var upMonthSettlement: String,
    @SerializedName("yesterdayDate")
    var yesterdayDate: YesterdayDate
)
