package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

/**
 * Gson does not enforce Kotlin nullability, so imgUrl can still arrive null.
 */
data class BannerBean(
    @SerializedName("id")
    var id: Long?,
    @SerializedName("imgUrl")
    var imgUrl: String,
    @SerializedName("sort")
    var sort: Int?,
    @SerializedName("targetUrl")
    var targetUrl: String?
)
