/*
 * Holds one row of an income report as Gson decodes it from JSON, each property bound to the key
 * named in its SerializedName annotation.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

/**
 * Sales volume and estimated income arrive as strings, while the order count is an Int.
 */
data class ApiMyIncomeReportListVO(
    @SerializedName("estimatedIncomeFoList")
    var estimatedIncomeFoList: String,  // 预估收入
    @SerializedName("orderSource")
    var orderSource: Int,  // 订单来源
    @SerializedName("orderSumFoList")
    var orderSumFoList: Int,  // 订单数
    @SerializedName("orderType")
    var orderType: String,  // 订单类型
    @SerializedName("salesVolumeFoList")
    var salesVolumeFoList: String  // 销售额
)
