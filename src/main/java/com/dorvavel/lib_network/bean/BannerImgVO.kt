/*
 * Holds one banner record that Gson parses from JSON. Each property is bound to its key through
 * @SerializedName, so renaming a Kotlin property leaves the wire format unchanged. Any key missing
 * from the response leaves its property null.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

/**
 * Properties typed Any? take whatever JSON shape arrives: Gson turns objects into maps and every
 * number into Double, so callers must check the runtime type before casting.
 */
data class BannerImgVO(
    @SerializedName("area")
    var area: String?,
    @SerializedName("areaCode")
    var areaCode: String?,
    @SerializedName("background")
    var background: String?,
    @SerializedName("createTime")
    var createTime: String?,
    @SerializedName("delFlag")
    var delFlag: Int?,
    @SerializedName("id")
    var id: Long?,
    @SerializedName("imgRatio")
    var imgRatio: Int?,
    @SerializedName("imgUrl")
    var imgUrl: String?,
    @SerializedName("operator")
    var operator: Any?,
    @SerializedName("routeId")
    var routeId: Any?,
    @SerializedName("routeName")
    var routeName: Any?,
    @SerializedName("sort")
    var sort: Int?,
    @SerializedName("targetUrl")
    var targetUrl: String?,
    @SerializedName("updateTime")
    var updateTime: String?,
    @SerializedName("useModule")
    var useModule: String?,
    @SerializedName("useModuleText")
    var useModuleText: Any?,
    @SerializedName("useType")
    var useType: Int?,
    @SerializedName("userId")
    var userId: Int?
)
