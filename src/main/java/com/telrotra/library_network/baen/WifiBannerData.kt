/*
 * Carries one banner record that Gson parses from JSON, with each property bound to the key in its
 * SerializedName annotation.
 */
package com.telrotra.library_network.baen

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves that property null, and code
 * that reads imgUrl or sort must handle that case.
 */
data class WifiBannerData(
    @SerializedName("bannerName")
    var bannerName: String?,
    @SerializedName("createTime")
    var createTime: String?,
    @SerializedName("createUser")
    var createUser: String?,
    @SerializedName("delFlag")
    var delFlag: Int?,
    @SerializedName("id")
    var id: String?,
    @SerializedName("imgUrl")
    var imgUrl: String?,
    @SerializedName("sort")
    var sort: Int?,
    @SerializedName("updateTime")
    var updateTime: String?,
    @SerializedName("updateUser")
    var updateUser: String?,
    @SerializedName("updateUserName")
    var updateUserName: String?,
    @SerializedName("useModuleId")
    var useModuleId: String?
)
