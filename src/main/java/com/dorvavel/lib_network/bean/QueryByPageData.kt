/*
 * Holds one row of a paged record query.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

/**
 * The JSON key date is read into the field named time.
 */
data class QueryByPageData(
    @SerializedName("realMoney")
    var realMoney: String?,
    @SerializedName("type")
    var type: String?,
    @SerializedName("date")
    var time: String?
)
