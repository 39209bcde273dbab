/*
 * Gson fills this from one top carousel module's JSON, with its items, id and name.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a missing key stays null.
 */
data class TopCarouselData(
    @SerializedName("data") var data: List<DataData>?,
    @SerializedName("moduleId") var moduleId: Int?,
    @SerializedName("moduleName") var moduleName: String?
)
