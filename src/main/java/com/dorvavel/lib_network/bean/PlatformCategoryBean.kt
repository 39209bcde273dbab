/*
 * Holds one category record that Gson reads from JSON, with each field bound to the key named in
 * its annotation.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

/**
 * Every field is a var, so a caller can change isChecked in place after parsing.
 */
data class PlatformCategoryBean(
    @SerializedName("categoryId")
    var categoryId: String,
    @SerializedName("id")
    var id: Long,
    @SerializedName("img")
    var img: String,
    @SerializedName("level")
    var level: Int,
    @SerializedName("name")
    var name: String,
    @SerializedName("parentId")
    var parentId: Long,
    @SerializedName("platform")
    var platform: Int,
    @SerializedName("sort")
    var sort: Int,
    @SerializedName("isChecked")
    var isChecked : Boolean
)
