/*
 * Carries share data parsed by Gson from JSON; every field is nullable, so an absent key simply
 * stays null.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

data class ShareBean(
    @SerializedName("hdImageData")var hdImageData:String?,
    @SerializedName("miniprogramType") var miniprogramType:Int?,
    @SerializedName("path")var path:String?,
    @SerializedName("title")var title:String?,
    @SerializedName("userName")var userName:String?,
    @SerializedName("webUrl")var webUrl:String?
)
