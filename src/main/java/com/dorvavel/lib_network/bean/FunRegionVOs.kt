/*
 * Gson-mapped response envelope whose code and server track id accompany the region payload in
 * msg.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

data class FunRegionVOs(
    @SerializedName("code")
    var code: String,
    @SerializedName("serverTrackId")
    var serverTrackId: String,
    @SerializedName("msg")
    var msg: FunRegionVOsMsg
)
