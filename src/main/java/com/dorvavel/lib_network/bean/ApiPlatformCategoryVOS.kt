/*
 * Maps one platform category record from JSON through Gson, and every property is nullable, so a
 * key absent from the JSON decodes to null.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

/**
 * isCheck is a var like every other property, so it can be changed after decoding.
 */
data class ApiPlatformCategoryVOS(
    @SerializedName("categoryId")
    var categoryId: String?,
    @SerializedName("id")
    var id: Long?,
    @SerializedName("img")
    var img: String?,
    @SerializedName("level")
    var level: Int?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("parentId")
    var parentId: Long?,
    @SerializedName("platform")
    var platform: Int?,
    @SerializedName("sort")
    var sort: Int?,
    @SerializedName("isCheck")
    var isCheck:Boolean?
)
