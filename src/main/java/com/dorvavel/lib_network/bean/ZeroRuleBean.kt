/*
 * Holds one rule record parsed by Gson, with each field filled from the JSON key named in its
 * SerializedName annotation.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equality and copy cover all ten fields, including the create and update times
 * and users.
 */
data class ZeroRuleBean(
    @SerializedName("countDown")
    var countDown: Int,
    @SerializedName("createTime")
    var createTime: String,
    @SerializedName("createUser")
    var createUser: Int,
    @SerializedName("delFlag")
    var delFlag: Int,
    @SerializedName("id")
    var id: Long,
    @SerializedName("intervalTime")
    var intervalTime: Int,
    @SerializedName("purchase")
    var purchase: Int,
    @SerializedName("updateTime")
    var updateTime: String,
    @SerializedName("updateUser")
    var updateUser: Int,
    @SerializedName("qualification")
    var qualification: Int
)
