/*
 * Gson-mapped summary of one deal: group id, title, description, image, prices and links.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

data class DealBaseInfo(
    @SerializedName("couponPageUrl")
    var couponPageUrl: Any,
    @SerializedName("dealDescription")
    var dealDescription: String,
    @SerializedName("dealGroupId")
    var dealGroupId: Int,
    @SerializedName("dealPrice")
    var dealPrice: String,
    @SerializedName("dealTitle")
    var dealTitle: String,
    @SerializedName("dealType")
    var dealType: Int,
    @SerializedName("defaultPic")
    var defaultPic: String,
    @SerializedName("finalPrice")
    var finalPrice: String,
    @SerializedName("marketPrice")
    var marketPrice: String,
    @SerializedName("miniProgramUrl")
    var miniProgramUrl: String
)
