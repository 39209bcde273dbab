/*
 * Holds one day's order report as Gson reads it from JSON, with every sum and count kept as a
 * string exactly as the server sends it.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so Kotlin generates no no-argument constructor, and callers must
 * parse the string sums before doing arithmetic.
 */
data class DailyReportBean(
    /**
     * 订单确认金额
     */
    @SerializedName("confirmMoneySum")
    var confirmMoneySum: String,
    /**
     * 订单确认数量
     */
    @SerializedName("confirmOrderCount")
    var confirmOrderCount: String,
    /**
     * 订单退单数量
     */
    @SerializedName("refundOrderCount")
    var refundOrderCount: String,
    /**
     * 订单支付金额
     */
    @SerializedName("payMoneySum")
    var payMoneySum: String,
    /**
     * 支付订单数量
     */
    @SerializedName("payOrderCount")
    var payOrderCount: String,
    /**
     * 退款金额
     */
    @SerializedName("refundMoneySum")
    var refundMoneySum: String,
    /**
     * 日报日期
     */
    @SerializedName("reportDate")
    var reportDate: String
)
