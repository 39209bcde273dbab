/*
 * Gson maps a response envelope holding a city id, numeric status code, Msg payload and server
 * track id.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

data class FunCateVO(
    @SerializedName("cityId")
    var cityId: String,
    @SerializedName("code")
    var code: Int,
    @SerializedName("msg")
    var msg: Msg,
    @SerializedName("serverTrackId")
    var serverTrackId: String
)
