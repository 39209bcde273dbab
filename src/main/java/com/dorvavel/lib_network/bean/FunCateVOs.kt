/*
 * Gson-mapped response envelope carrying a city id, a code and a server track id around the
 * category payload in msg.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

data class FunCateVOs(
    @SerializedName("cityId")
    var cityId: String,
    @SerializedName("code")
    var code: String,
    @SerializedName("serverTrackId")
    var serverTrackId: String,
    @SerializedName("msg")
    var msg: FunCateVOsMsg
)
