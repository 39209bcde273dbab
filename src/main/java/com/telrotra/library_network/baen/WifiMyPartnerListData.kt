package com.telrotra.library_network.baen

import com.google.gson.annotations.SerializedName

/**
 * app 我的
 */
data class WifiMyPartnerListData(
    @field:SerializedName("id")
	var id: String?,

	@field:SerializedName("money")
	var money: String?,

	@field:SerializedName("name")
	var name: String?,

	@field:SerializedName("num")
	var num: Int?,
)
