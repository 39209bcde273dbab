/*
 * Wraps one collected goods entry from JSON, with its status and id.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

/**
 * isSelect has no SerializedName annotation, so Gson matches it by its field name.
 */
data class CollectionData constructor(
    @SerializedName("shoppingGoodsDetailsShowVO")
    var shoppingGoodsDetailsShowVO: GoodsInfoBean?,
    @SerializedName("status")
    var status: Int?,
    @SerializedName("id")
    var id: String?,
    var isSelect: Boolean = false
)
