/*
 * Gson maps one category's name and integer id from JSON.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

data class SuperCategoryBean(
    @SerializedName("cname") var cname:String,
    @SerializedName("cid") var cid: Int
)
