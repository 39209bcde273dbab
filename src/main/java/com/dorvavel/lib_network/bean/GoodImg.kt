/*
 * Gson maps one image entry, with height and width kept as strings and a checked flag.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

data class GoodImg(
    @SerializedName("height")
    var height: String,
    @SerializedName("img")
    var img: String,
    @SerializedName("isChecked")
    var isChecked: Boolean,
    @SerializedName("width")
    var width: String
)
