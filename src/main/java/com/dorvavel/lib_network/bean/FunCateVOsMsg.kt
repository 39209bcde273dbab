/*
 * Category payload with a name, a parent id and categories as a string-to-string map that Gson
 * decodes from a JSON object.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

data class FunCateVOsMsg(
    @SerializedName("cateName")
    var cateName: String,
    @SerializedName("categories")
    var categories: Map<String, String>,
    @SerializedName("parentId")
    var parentId: String
)
