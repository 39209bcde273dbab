/*
 * One sort option from JSON, pairing an id and name with a mutable checked flag.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

data class SortType(
    @SerializedName("isChecked") var isChecked:Boolean,
    @SerializedName("id") var id:String,
    @SerializedName("name") var name:String
)
