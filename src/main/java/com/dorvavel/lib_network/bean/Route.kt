/*
 * Models a route record that Gson reads from JSON, with an id, name and string list.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable; loginRequired is an Int rather than a Boolean.
 */
data class Route constructor(
    @SerializedName("id")
    var id: Long?,

    @SerializedName("routeName")
    var routeName: String?,

    @SerializedName("loginRequired")
    var loginRequired: Int?,

    @SerializedName("routes")
    var routes: List<String>?
)
