/*
 * Holds one goods record parsed by Gson. Each property is bound to its JSON key through
 * @SerializedName, so renaming a property in Kotlin leaves the JSON keys it reads unchanged.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only dtkSkuId is declared nullable. The count fields are Int, while salesNum and the id fields
 * are String. forbidTypes is a List<Any>, so Gson fills it with untyped values, such as Double for
 * JSON numbers.
 */
data class GoodsInfoVO(
    @SerializedName("brandCode")
    var brandCode: String,
    @SerializedName("brandName")
    var brandName: String,
    @SerializedName("comments")
    var comments: Int,
    @SerializedName("deliveryType")
    var deliveryType: Int,
    @SerializedName("forbidTypes")
    var forbidTypes: List<Any>,
    @SerializedName("goodCommentsShare")
    var goodCommentsShare: Int,
    @SerializedName("goodsDesc")
    var goodsDesc: String,
    @SerializedName("goodsThumbUrl")
    var goodsThumbUrl: String,
    @SerializedName("inOrderCount30Days")
    var inOrderCount30Days: Int,
    @SerializedName("inOrderCount30DaysSku")
    var inOrderCount30DaysSku: Int,
    @SerializedName("materialUrl")
    var materialUrl: String,
    @SerializedName("owner")
    var owner: String,
    @SerializedName("mainSkuId")
    var mainSkuId: String,
    @SerializedName("skuId")
    var skuId: String,
    @SerializedName("skuName")
    var skuName: String,
    @SerializedName("sourceType")
    var sourceType: String,
    @SerializedName("salesNum")
    var salesNum: String,
    @SerializedName("dtkSkuId")
    var dtkSkuId: String?
) : Serializable
