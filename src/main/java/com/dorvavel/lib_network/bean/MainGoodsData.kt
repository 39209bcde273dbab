/*
 * A JSON record that Gson fills; every field is nullable, so any key missing from the response
 * leaves that field null.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

data class MainGoodsData(
    @SerializedName("apiGuideHomeActInfoVO")
    var apiGuideHomeActInfoVO: DataData?,
    @SerializedName("shoppingGoodsDetailsShowVO")
    var shoppingGoodsDetailsShowVO: GoodsInfoBean?, @SerializedName("type")
    var type: Int?
)
