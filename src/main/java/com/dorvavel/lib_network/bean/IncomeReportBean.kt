/*
 * Holds a Gson-parsed income report: a list of per-entry records plus summary totals.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

/**
 * Money amounts are strings and orderSum is an integer count. Only the list is declared nullable.
 */
data class IncomeReportBean(
    @SerializedName("apiMyIncomeReportListVOList")
    var apiMyIncomeReportListVOList: MutableList<ApiMyIncomeReportListVO>?,
    @SerializedName("estimatedIncome")
    var estimatedIncome: String,
    @SerializedName("orderSum")
    var orderSum: Int,
    @SerializedName("salesVolume")
    var salesVolume: String,
    @SerializedName("sumIncome")
    var sumIncome: String
)
