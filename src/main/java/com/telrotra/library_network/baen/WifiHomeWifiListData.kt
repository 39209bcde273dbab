package com.telrotra.library_network.baen

import com.google.gson.annotations.SerializedName

/**
 * 上级首页列表数据
 */
data class WifiHomeWifiListData(
    @field:SerializedName("connectTotal")
    var connectTotal: String?,

    @field:SerializedName("connectYesterday")
    var connectYesterday: String?,

    @field:SerializedName("id")
    var id: String?,

    @field:SerializedName("userId")
    var userId: String?,

    @field:SerializedName("userType")
    var userType: String?,

    @field:SerializedName("wifiAccount")
    var wifiAccount: String?,

    @field:SerializedName("wifiName")
    var wifiName: String?,

    @field:SerializedName("bindingQrNum")
    var bindingQrNum: Int?,

    var isSelect:Boolean = false
)
