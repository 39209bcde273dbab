/*
 * Holds one reward record that Gson fills from the JSON keys named in each annotation.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

/**
 * Every field is a String, rewardMoney included; only portraitUrl is declared nullable.
 */
data class RewardDetailBean(
    @SerializedName("date")
    var date: String,
    @SerializedName("nickname")
    var nickname: String,
    @SerializedName("codeInviteWorker")
    var codeInviteWorker: String,
    @SerializedName("portraitUrl")
    var portraitUrl: String?,
    @SerializedName("rewardMoney")
    var rewardMoney: String,
    @SerializedName("type")
    var type: String,
    @SerializedName("userId")
    var userId: String
)
