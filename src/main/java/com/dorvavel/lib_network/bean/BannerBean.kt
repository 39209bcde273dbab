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
    var targetUrl: String?,
    /** width / height of the image, for slots that size their view from it */
    @SerializedName("ratio")
    var ratio: Double? = null,
    /** where a tap leads, for slots that route (RouteJumpUtils) */
    @SerializedName("route")
    var route: Route? = null
)
