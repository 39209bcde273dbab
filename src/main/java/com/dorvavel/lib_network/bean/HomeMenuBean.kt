/*
 * Gson-mapped model of one menu entry read from JSON. Every property is nullable, so a key missing
 * from the JSON leaves that property null.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

/**
 * routeName and userName are typed Any?, so Gson fills them with whatever JSON shape arrives: a
 * string, a Double, a map or a list.
 */
data class HomeMenuBean(
    @SerializedName("configType")
    val configType: Int?,
    @SerializedName("dataTime")
    val dataTime: String?,
    @SerializedName("delFlag")
    val delFlag: Int?,
    @SerializedName("desc")
    val desc: String?,
    @SerializedName("id")
    val id: Long?,
    @SerializedName("menuModule")
    val menuModule: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("picture")
    val picture: String?,
    @SerializedName("route")
    val route: String?,
    @SerializedName("routeName")
    val routeName: Any?,
    @SerializedName("sort")
    val sort: Int?,
    @SerializedName("userId")
    val userId: Long?,
    @SerializedName("userName")
    val userName: Any?
)
