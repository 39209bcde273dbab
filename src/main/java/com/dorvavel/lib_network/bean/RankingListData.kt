/*
 * Gson-mapped ranking entry that pairs a name and an integer type with rows of strings.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

data class RankingListData(
    @SerializedName("rankData")
    var rankData: List<String>?,
    @SerializedName("rankName")
    var rankName: String?,
    @SerializedName("rankType")
    var rankType: Int?
)
