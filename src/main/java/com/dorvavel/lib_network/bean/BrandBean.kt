/*
 * Holds one brand as Gson maps it from JSON: its name, logo, description and sales figures, plus
 * the list of goods shown under it.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

data class BrandBean(
    @SerializedName("brandDesc")
    var brandDesc: String,
    @SerializedName("brandFeatures")
    var brandFeatures: String,
    @SerializedName("brandId")
    var brandId: String,
    @SerializedName("brandLogo")
    var brandLogo: String,
    @SerializedName("brandName")
    var brandName: String,
    @SerializedName("goodsList")
    var goodsList: List<GoodsListBean>,
    @SerializedName("maxDiscount")
    var maxDiscount: Double,
    @SerializedName("maxDiscountAmount")
    var maxDiscountAmount: String,
    @SerializedName("sales")
    var sales: String
)
