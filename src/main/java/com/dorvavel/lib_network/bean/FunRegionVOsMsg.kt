/*
 * Region payload for one city: districts as a flat string map, plus a two-level string map under
 * districtToRegionMaps.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

data class FunRegionVOsMsg(
    @SerializedName("cityId")
    var cityId: String,
    @SerializedName("cityName")
    var cityName: String,
    @SerializedName("districtInfos")
    var districtInfos: Map<String, String>,
    @SerializedName("districtToRegionMaps")
    var districtToRegionMaps: Map<String, Map<String, String>>,
    @SerializedName("hotRegionInfos")
    var hotRegionInfos: Any
)
