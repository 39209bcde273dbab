/*
 * Carries invitation background values parsed by Gson: a code, a color, image data, two paths, and
 * a web URL with size, X and Y values.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a missing JSON key leaves it null. webUrlSize is an Int, while
 * webUrlX and webUrlY are Floats.
 */
data class InvitationBackgroundData(
    @SerializedName("codeInviteWorker")
    var codeInviteWorker: String?,
    @SerializedName("color")
    var color: String?,
    @SerializedName("hdImageData")
    var hdImageData: String?,
    @SerializedName("path")
    var path: String?,
    @SerializedName("pathApplets")
    var pathApplets: String?,
    @SerializedName("webUrl")
    var webUrl: String?,
    @SerializedName("webUrlSize")
    var webUrlSize: Int?,
    @SerializedName("webUrlX")
    var webUrlX: Float?,
    @SerializedName("webUrlY")
    var webUrlY: Float?
)
