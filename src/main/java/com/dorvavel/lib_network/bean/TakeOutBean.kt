package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

/**
 * Gson maps the JSON keys link and miniCode onto these fields; the Ele.me promotion answer
 * carries its QR code and mini program path in wxQrcodeUrl and wxMiniprogramPath.
 */
data class TakeOutBean(
    @SerializedName("link")
    var link: String,
    @SerializedName("miniCode")
    var miniCode: String,
    @SerializedName("wxQrcodeUrl")
    var wxQrcodeUrl: String = "",
    @SerializedName("wxMiniprogramPath")
    var wxMiniprogramPath: String = ""
)
