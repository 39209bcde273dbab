/*
 * Holds one published app version record that Gson builds from JSON, with each property taken from
 * the JSON key named in its SerializedName annotation.
 */
package com.telrotra.library_network.baen

import com.google.gson.annotations.SerializedName

/**
 * Every property is a non-null var, but Gson sets fields by reflection, so a key missing from the
 * JSON can still leave one null at runtime.
 */
data class VersionBean(
    @SerializedName("appName")
    var appName: String,
    @SerializedName("appType")
    var appType: Int,
    @SerializedName("createTime")
    var createTime: String,
    @SerializedName("createUser")
    var createUser: Int,
    @SerializedName("delFlag")
    var delFlag: Int,
    @SerializedName("downloadUrl")
    var downloadUrl: String,
    @SerializedName("enabled")
    var enabled: Int,
    @SerializedName("forceUpdate")
    var forceUpdate: Int,
    @SerializedName("id")
    var id: Int,
    @SerializedName("publishTime")
    var publishTime: String,
    @SerializedName("remark")
    var remark: String,
    @SerializedName("updateTime")
    var updateTime: String,
    @SerializedName("updateUser")
    var updateUser: Int,
    @SerializedName("updateUserName")
    var updateUserName: String,
    @SerializedName("version")
    var version: String
)
