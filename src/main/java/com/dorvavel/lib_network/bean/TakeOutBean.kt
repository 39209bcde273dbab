package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

/**
 * Gson maps the JSON keys link and miniCode onto these fields.
 */
data class TakeOutBean(
    @SerializedName("link")
    var link: String,
    @SerializedName("miniCode")
    var miniCode: String
)
