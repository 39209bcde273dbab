/*
 * Holds one content entry decoded by Gson, each property bound to the JSON key in its
 * SerializedName annotation, so Kotlin names can change without altering the wire format.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

/**
 * With no defaults there is no no-arg constructor, so Gson skips construction, and absent keys
 * leave String properties null despite their non-null types.
 */
data class LineBean(
    @SerializedName("content")
    var content: String,
    @SerializedName("contentCopy")
    var contentCopy: String,
    @SerializedName("createTime")
    var createTime: String,
    @SerializedName("detailType")
    var detailType: Int,
    @SerializedName("homeRecommend")
    var homeRecommend: Int,
    @SerializedName("isRecommend")
    var isRecommend: Int,
    @SerializedName("itemIds")
    var itemIds: String,
    @SerializedName("picUrls")
    var picUrls: String,
    @SerializedName("platform")
    var platform: String,
    @SerializedName("recommendDesc")
    var recommendDesc: String,
    @SerializedName("tgNum")
    var tgNum: Int,
    @SerializedName("type")
    var type: Int,
    @SerializedName("updateTime")
    var updateTime: String,
    @SerializedName("urls")
    var urls: String
)
