/*
 * Carries one QR code record from a JSON response, with Gson matching each property to its
 * annotated key.
 */
package com.telrotra.library_network.baen

import com.google.gson.annotations.SerializedName

/**
 * The id, wifiQrCodeId and userId fields are separate strings with nothing here tying them
 * together; titles and texts come in top and bottom pairs, and every field can be null.
 */
data class WifiQrCodeData(@SerializedName("id") var id: String?,//id
                          @SerializedName("remarks") var remarks: String?, //备注
                          @SerializedName("textFloor") var textFloor: String?,//文字底部内容
                          @SerializedName("textTop") var textTop: String?,  // 文字顶部内容
                          @SerializedName("titleFloor") var titleFloor: String?, //标题底部
                          @SerializedName("titleTop") var titleTop: String?, // 标题顶部
                          @SerializedName("url") var url: String?,
                          @SerializedName("userId") var userId: String?,  //用户id
                          @SerializedName("userType") var userType: String?, //用户类型
                          @SerializedName("wifiQrCodeId") var wifiQrCodeId: String?)
