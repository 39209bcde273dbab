package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

// 上月数据
data class UpMonthDate(@SerializedName("estimatedIncome") var estimatedIncome: String,
                       @SerializedName("orderSum") var orderSum: Int,
                       @SerializedName("salesVolume") var salesVolume: String)
