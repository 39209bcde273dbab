/*
 * Gson fills this from JSON with an item id plus its original and bargain prices, all as nullable
 * strings.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

data class NotPayBean(
    @SerializedName("bargainPrice")
    var bargainPrice: String?,
    @SerializedName("id")
    var id: String?,
    @SerializedName("originalPrice")
    var originalPrice: String?
) {

}
