/*
 * Holds share content (image data, mini-program type, path, title, invite code, user name, web
 * URL), with each Gson key equal to its property name.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

/**
 * All properties are mutable and non-null, so callers can change them after parsing.
 */
data class ShareWxBean(
    @SerializedName("hdImageData")
    var hdImageData: String,
    @SerializedName("miniprogramType")
    var miniprogramType: Int,
    @SerializedName("path")
    var path: String,
    @SerializedName("title")
    var title: String,
    @SerializedName("codeInviteWorker")
    var codeInviteWorker: String,
    @SerializedName("userName")
    var userName: String,
    @SerializedName("webUrl")
    var webUrl:String
)
