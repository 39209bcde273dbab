/*
 * Carries one notice message, with each field bound to its JSON key through Gson's SerializedName.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

/**
 * The fields are non-null in Kotlin, but Gson can still leave them null when a key is missing.
 */
data class MessageBean(
    @SerializedName("id")
    var id: Long, //消息id
    @SerializedName("noticeContent")
    var noticeContent: String, //消息内容
    @SerializedName("noticeName")
    var noticeName: String, //标题
    @SerializedName("publishTime")
    var publishTime: String, //发送时间
    @SerializedName("readStatus")
    var readStatus: Int //已读状态
)
