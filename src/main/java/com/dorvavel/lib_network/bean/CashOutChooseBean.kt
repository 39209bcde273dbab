/*
 * Holds one cash-out choice as Gson maps it from JSON. It keeps the server's config fields
 * alongside local selection state and a custom-entry value.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

/**
 * value, isChecked and customValue are var, so a selection list can change them in place.
 */
data class CashOutChooseBean constructor(
    @SerializedName("configKind")
    val configKind: Int?,
    @SerializedName("configType")
    val configType: Int?,
    @SerializedName("delFlag") val delFlag: Int?,
    @SerializedName("id")
    val id: Long?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("updateTime")
    val updateTime: String?,
    @SerializedName("updateUserId")
    val updateUserId: Int?,
    @SerializedName("value")
    var value: String?,
    @SerializedName("isChecked")
    var isChecked :Boolean = false,
    @SerializedName("customValue")
    var customValue:String? = "",
)
