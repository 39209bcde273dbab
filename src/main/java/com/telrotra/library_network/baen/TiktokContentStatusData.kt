/*
 * One service provider (merchant) with its Douyin content switch, parsed by Gson from the business
 * token page.
 */
package com.telrotra.library_network.baen

import com.google.gson.annotations.SerializedName

/**
 * The flag is read and written through isOpenBusinessToken() and setOpenBusinessToken(Int), the
 * Java-bean pair its callers use; 1 means open, anything else closed. The property itself is private
 * so that Kotlin generates no accessors that would clash with that pair; its JSON key is
 * isOpenBusinessToken, the same key the save request sends. businessName is the name shown in the
 * row.
 */
data class TiktokContentStatusData(
    @SerializedName("businessId")
    var businessId: String = "",
    @SerializedName("businessName")
    var businessName: String? = null,
    @SerializedName("isOpenBusinessToken")
    private var isOpenBusinessToken: Int = 0
) {
    fun isOpenBusinessToken(): Int = isOpenBusinessToken

    fun setOpenBusinessToken(isOpenBusinessToken: Int) {
        this.isOpenBusinessToken = isOpenBusinessToken
    }
}
