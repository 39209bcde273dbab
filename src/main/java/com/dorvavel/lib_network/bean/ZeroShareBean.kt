/*
 * Carries an image URL and a message URL, parsed by Gson from matching keys.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

data class ZeroShareBean(
        @SerializedName("imageUrl")
        var imageUrl: String,
        @SerializedName("msgUrl")
        var msgUrl: String
)
