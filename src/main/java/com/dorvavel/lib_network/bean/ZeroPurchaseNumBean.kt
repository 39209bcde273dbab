package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

/**
 * 零元购购买限制
 */
data class ZeroPurchaseNumBean(
    @SerializedName("rule")
    var rule: String,
    //用户每日可购买次数
    @SerializedName("purchaseLimitToday")
    var purchaseLimitToday: Int,
    //用户剩余可购买次数
    @SerializedName("userRemainNumFree")
    var userRemainNumFree: Int)
