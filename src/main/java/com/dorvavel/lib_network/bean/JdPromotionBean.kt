/*
 * Holds promotion link data parsed by Gson: click URLs, a command string, a mini-program path and
 * an optional pop-up.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

/**
 * appPopUpVO is the only nullable property and reuses VipPopUpData.
 */
data class JdPromotionBean(
    @SerializedName("clickShortUrl") var clickShortUrl: String,
    @SerializedName("clickUrl") var clickUrl: String,
    @SerializedName("marsWordCommand") var marsWordCommand: String,
    @SerializedName("wxMiniprogramPath") var wxMiniprogramPath: String,
    @SerializedName("appPopUpVO") var appPopUpVO: VipPopUpData?
)
