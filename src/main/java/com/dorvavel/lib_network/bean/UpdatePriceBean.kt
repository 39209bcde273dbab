package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

// 价格信息（砍价价与原价）
data class UpdatePriceBean(@SerializedName("bargainPrice") var bargainPrice: String, @SerializedName("originalPrice") var originalPrice: String)
