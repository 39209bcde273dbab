/*
 * Gson model for one half-price time entry, with hpdTime and status strings and a mutable
 * isChecked flag.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

data class HalfPriceTimeBean(
    @SerializedName("hpdTime")
    var hpdTime: String,
    @SerializedName("status")
    var status: String,
    @SerializedName("isChecked")
    var isChecked: Boolean
)
