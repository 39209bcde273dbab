/*
 * Carries one banner entry decoded by Gson, nesting a full Route object under route next to its
 * numeric routeId.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

/**
 * For properties typed Any?, Gson picks the runtime type from the JSON value: a map, list, string,
 * Double, boolean or null. Readers must check that type before using the value, and a missing key
 * leaves the property null.
 */
data class BannerData(
    @SerializedName("area")
    var area: String?,
    @SerializedName("areaCode")
    var areaCode: String?,
    @SerializedName("background")
    var background: Any?,
    @SerializedName("createTime")
    var createTime: String?,
    @SerializedName("delFlag")
    var delFlag: Int?,
    @SerializedName("id")
    var id: Long?,
    @SerializedName("imgUrl")
    var imgUrl: String?,
    @SerializedName("operator")
    var operator: Any?,
    @SerializedName("route")
    var route: Route?,
    @SerializedName("routeId")
    var routeId: Long?,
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
    @SerializedName("userId")
    var userId: Int?,
    @SerializedName("userType")
    var userType: Any?
)
