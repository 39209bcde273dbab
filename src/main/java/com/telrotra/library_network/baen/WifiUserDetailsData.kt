/*
 * Holds a user's details that Gson fills from JSON, binding each property to the key named in its
 * SerializedName annotation.
 */
package com.telrotra.library_network.baen

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a missing key leaves null; rewardPercent and withdrawalAmount are
 * strings, which Gson also fills from JSON numbers.
 */
data class WifiUserDetailsData (
    /**认证状态
     */
    @SerializedName("authentication")
    var authentication : Int ?,
    @SerializedName("id")
    var id : String ?,
    @SerializedName("idNo")
    var idNo : String ?,
    @SerializedName("name")
    var name : String ?,
    @SerializedName("nameAuthentication")
    var nameAuthentication : String ?,
    @SerializedName("phone")
    var phone : String ?,
    @SerializedName("remarks")
    var remarks : String ?,
    @SerializedName("rewardPercent")
    var rewardPercent : String ?,
    @SerializedName("withdrawalAmount")
    var withdrawalAmount : String ?
)
