/*
 * One record read by Gson from JSON, mixing Int codes and flags with Long ids and plain strings.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

/**
 * numSourceStr travels alongside the numeric numSource, and createTime and dateStr stay as
 * unparsed strings; Long ids accept JSON numbers beyond the Int range.
 */
data class ZeroDetailBean(
    @SerializedName("changeMethod")
    var changeMethod: Int,
    @SerializedName("createTime")
    var createTime: String,
    @SerializedName("dateStr")
    var dateStr: String,
    @SerializedName("delFlag")
    var delFlag: Int,
    @SerializedName("id")
    var id: Long,
    @SerializedName("numSource")
    var numSource: Int,
    @SerializedName("numSourceStr")
    var numSourceStr: String,
    @SerializedName("subUserId")
    var subUserId: Long,
    @SerializedName("subUserName")
    var subUserName: String,
    @SerializedName("userId")
    var userId: Long
)
