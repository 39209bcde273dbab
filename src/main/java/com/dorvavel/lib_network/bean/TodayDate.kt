package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

// 今日数据
data class TodayDate(@SerializedName("estimatedIncome") var estimatedIncome: String, @SerializedName("orderSum") var orderSum: Int, @SerializedName("salesVolume") var salesVolume: String)
