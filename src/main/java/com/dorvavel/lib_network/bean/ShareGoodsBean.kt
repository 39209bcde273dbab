/*
 * Carries what is needed to share one product: its images, name, price, links, QR code, invite
 * code and user id, all read by Gson from the JSON keys named in the SerializedName annotations.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

/**
 * Every property is declared non-null, and prices stay as the strings the JSON sends.
 */
data class ShareGoodsBean(
    @SerializedName("appDownloadUrl")
    var appDownloadUrl: String,
    @SerializedName("discount")
    var discount: String,
    @SerializedName("goodImgList")
    var goodImgList: List<GoodImg>,
    @SerializedName("goodName")
    var goodName: String,
    @SerializedName("goodsUrl")
    var goodsUrl: String,
    @SerializedName("inviteCode")
    var inviteCode: String,
    @SerializedName("lowestCouponPrice")
    var lowestCouponPrice: String,
    @SerializedName("platformName")
    var platformName: String,
    @SerializedName("price")
    var price: String,
    @SerializedName("qrCodeUrl")
    var qrCodeUrl: String,
    @SerializedName("userId")
    var userId: String
)
