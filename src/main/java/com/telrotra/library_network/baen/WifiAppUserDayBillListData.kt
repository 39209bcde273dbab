/*
 * Holds one entry of a per-day bill list that Gson parses from JSON.
 */
package com.telrotra.library_network.baen

import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable, and userType is Any?, so its JSON value arrives as whatever generic
 * form Gson produces.
 */
data class WifiAppUserDayBillListData(
    @SerializedName("date")
    var date: String?,
    @SerializedName("money")
    var money: String?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("num")
    var num: Int?,
    @SerializedName("userType")
    var userType: Any?
)
