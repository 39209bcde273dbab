/*
 * Pairs a URL string with popup text, both read from same-named JSON keys.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

data class ZeroCouponUrlBean(
    @SerializedName("giftMoneyUrl")
    var giftMoneyUrl: String,
    @SerializedName("popupContent")
    var popupContent: String
)
