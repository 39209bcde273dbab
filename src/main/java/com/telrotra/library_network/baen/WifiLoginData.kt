/*
 * Carries a login response that Gson maps from JSON by each field's SerializedName key; every
 * field is nullable, so keys missing from the JSON stay null.
 */
package com.telrotra.library_network.baen

import com.google.gson.annotations.SerializedName

/**
 * isSetPassword and userType come as raw integers, not booleans or enums.
 */
data class WifiLoginData(
    @field:SerializedName("createTime")
    var createTime: String?,

    @field:SerializedName("id")
    var id: String?,

    @field:SerializedName("isSetPassword")
    var isSetPassword: Int?,

    @field:SerializedName("lastLoginTime")
    var lastLoginTime: String?,

    @field:SerializedName("phone")
    var phone: String?,

    @field:SerializedName("token")
    var token: String?,

    @field:SerializedName("userName")
    var userName: String?,

    @field:SerializedName("userNo")
    var userNo: String?,

    @field:SerializedName("userType")
    var userType: Int?
)
