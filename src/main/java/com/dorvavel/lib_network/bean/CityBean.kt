/*
 * Gson model for one city record; only area may be null, and coordinates are Float values.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

data class CityBean(
    @SerializedName("area")
    var area: String?,
    @SerializedName("areaCode")
    var areaCode: String,
    @SerializedName("cityLat")
    var cityLat: Float,
    @SerializedName("cityLng")
    var cityLng: Float
)
