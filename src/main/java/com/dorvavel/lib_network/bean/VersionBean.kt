/*
 * Holds one app version record that Gson builds from JSON, with the version string, download URL,
 * integer flags such as forceUpdate and enabled, and the users and times of its creation and last
 * update.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

/**
 * These fields are declared non-null, but Gson can still leave one null when its key is missing
 * from the JSON.
 */
data class VersionBean(
    @SerializedName("appName") var appName: String,
    @SerializedName("appType") var appType: Int,
    @SerializedName("createTime") var createTime: String,
    @SerializedName("createUser") var createUser: Int,
    @SerializedName("delFlag") var delFlag: Int,
    @SerializedName("downloadUrl") var downloadUrl: String,
    @SerializedName("enabled") var enabled: Int,
    @SerializedName("forceUpdate") var forceUpdate: Int,
    @SerializedName("id") var id: Int,
    @SerializedName("publishTime") var publishTime: String,
    @SerializedName("remark") var remark: String,
    @SerializedName("updateTime") var updateTime: String,
    @SerializedName("updateUser") var updateUser: Int,
    @SerializedName("updateUserName") var updateUserName: String,
    @SerializedName("version") var version: String
)
