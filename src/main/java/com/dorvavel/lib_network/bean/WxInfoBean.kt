/*
 * Gson-mapped record of four nullable strings; each property's name matches its JSON key exactly.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

data class WxInfoBean(
    @SerializedName("account") var account: String?,
    @SerializedName("name") var name: String?,
    @SerializedName("phone") var phone: String?,
    @SerializedName("wxImgUrl") var wxImgUrl: String?
)
