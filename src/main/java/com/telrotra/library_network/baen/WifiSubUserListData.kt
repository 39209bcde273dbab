/*
 * Maps one sub-user entry from JSON through Gson; every field is a nullable string.
 */
package com.telrotra.library_network.baen

import com.google.gson.annotations.SerializedName

data class WifiSubUserListData(@SerializedName("id") var id: String?,//id
                               @SerializedName("name") var name: String?, //名称
                               @SerializedName("time") var time: String?//创建时间
)
