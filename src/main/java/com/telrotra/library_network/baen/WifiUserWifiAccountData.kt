/*
 * Carries one WiFi account record that Gson fills from JSON, matching each key to the property
 * whose SerializedName names it.
 */
package com.telrotra.library_network.baen

import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable vars, so a missing key leaves null; flags like delFlag and isOpen
 * come as Int, times as String.
 */
data class WifiUserWifiAccountData(
	@SerializedName("bindingQrNum")
	var bindingQrNum: Int?,
	@SerializedName("createSource")
	var createSource: Int?,
	@SerializedName("createTime")
	var createTime: String?,
	@SerializedName("createUserId")
	var createUserId: String?,
	@SerializedName("delFlag")
	var delFlag: Int?,
	@SerializedName("id")
	var id: String?,
	@SerializedName("remarks")
	var remarks: String?,
	@SerializedName("updateSource")
	var updateSource: Int?,
	@SerializedName("updateTime")
	var updateTime: String?,
	@SerializedName("updateUserId")
	var updateUserId: String?,
	@SerializedName("userId")
	var userId: String?,
	@SerializedName("userType")
	var userType: Int?,
	@SerializedName("wifiAccount")
	var wifiAccount: String?,
	@SerializedName("wifiName")
	var wifiName: String?,
	@SerializedName("wifiPassword")
	var wifiPassword: String?,
	@SerializedName("isOpen")
	var isOpen:Int?
)
