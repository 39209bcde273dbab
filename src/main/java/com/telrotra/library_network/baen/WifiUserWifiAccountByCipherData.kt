/*
 * Holds a WiFi account record that Gson fills from JSON, binding each property to the key named in
 * its SerializedName annotation; as a data class it compares, hashes and copies by all seventeen
 * properties.
 */
package com.telrotra.library_network.baen

import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable, so absent keys stay null; remarks is typed Any, so Gson's default
 * handling yields a String, Double, Boolean, list or map, depending on the JSON value.
 */
data class WifiUserWifiAccountByCipherData (

    @SerializedName("belongType")
    var belongType : String ?,
    @SerializedName("codeState")
    var codeState : Int ?,
    @SerializedName("codeStatus")
    var codeStatus : Int ?,
    @SerializedName("codeType")
    var codeType : Int ?,
    @SerializedName("createTime")
    var createTime : String ?,
    @SerializedName("createUserId")
    var createUserId : String ?,
    @SerializedName("delFlag")
    var delFlag : Int ?,
    @SerializedName("remarks")
    var remarks : Any ?,
    @SerializedName("updateTime")
    var updateTime : String ?,
    @SerializedName("updateUserId")
    var updateUserId : String ?,
    @SerializedName("userId")
    var userId : String ?,
    @SerializedName("userType")
    var userType : Int ?,
    @SerializedName("wifiAccount")
    var wifiAccount : String ?,
    @SerializedName("wifiAccountId")
    var wifiAccountId : String ?,
    @SerializedName("wifiName")
    var wifiName : String ?,
    @SerializedName("wifiPassword")
    var wifiPassword : String ?,
    @SerializedName("wifiQrCodeId")
    var wifiQrCodeId : String ?
)
