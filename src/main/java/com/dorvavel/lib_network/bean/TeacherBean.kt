/*
 * Holds a teacher's id, invite code, portrait URL, user name and account, read by Gson through
 * matching keys.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

/**
 * Fields are non-null mutable Strings.
 */
data class TeacherBean(
    @SerializedName("codeInviteWorker")
    var codeInviteWorker: String,
    @SerializedName("id")
    var id: String,
    @SerializedName("portraitUrl")
    var portraitUrl: String,
    @SerializedName("userName")
    var userName: String,
    @SerializedName("wxAccount")
    var wxAccount: String
)
