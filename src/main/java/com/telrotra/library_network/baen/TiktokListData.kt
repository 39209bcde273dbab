/*
 * One Douyin promotion password of the current user, parsed by Gson from the password list.
 */
package com.telrotra.library_network.baen

import com.google.gson.annotations.SerializedName

/**
 * wordContent is the password text: it is shown in the row, prefilled when renaming and sent back
 * when deleting. id identifies the entry for rename and delete.
 */
data class TiktokListData(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("wordContent")
    var wordContent: String = ""
)
