/*
 * Groups the lists that one platform configuration response carries, each bound by Gson to its
 * JSON key.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

/**
 * Every list is nullable, so a key that is absent yields null rather than an empty list.
 */
data class PlatformConfigData(
    @SerializedName("apiPlatformCategoryVOS")
    var apiPlatformCategoryVOS: List<ApiPlatformCategoryVOS>?,
    @SerializedName("assembly")
    var assembly: List<DataData>?,
    @SerializedName("banners")
    var banners: List<DataData>?,
    @SerializedName("icon")
    var icon: List<DataData>?
)
