/*
 * Gson fills this record's fourteen properties from the JSON keys given in their SerializedName
 * annotations.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

/**
 * Even properties named like times, counts, ids or URL lists are typed String, so any conversion
 * to numbers, dates or lists has to be done by the code that reads them.
 */
data class ReportCenterBean(
        @SerializedName("content")
        var content: String,
        @SerializedName("contentCopy")
        var contentCopy: String,
        @SerializedName("createTime")
        var createTime: String,
        @SerializedName("detailType")
        var detailType: String,
        @SerializedName("homeRecommend")
        var homeRecommend: String,
        @SerializedName("isRecommend")
        var isRecommend: String,
        @SerializedName("itemIds")
        var itemIds: String,
        @SerializedName("picUrls")
        var picUrls: String,
        @SerializedName("platform")
        var platform: String,
        @SerializedName("recommendDesc")
        var recommendDesc: String,
        @SerializedName("tgNum")
        var tgNum: String,
        @SerializedName("type")
        var type: String,
        @SerializedName("updateTime")
        var updateTime: String,
        @SerializedName("urls")
        var urls: String
)
