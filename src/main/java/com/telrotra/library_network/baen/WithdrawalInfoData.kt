/*
 * Carries withdrawal details that Gson reads from JSON by the SerializedName keys.
 */
package com.telrotra.library_network.baen

import com.google.gson.annotations.SerializedName

/**
 * Amounts such as minAmount arrive as String, not numbers, and every field may be null.
 */
data class WithdrawalInfoData(
	@SerializedName("hasRealNameProve")
	var hasRealNameProve: Int?,
	@SerializedName("idCard")
	var idCard: String?,
	@SerializedName("minAmount")
	var minAmount: String?,
	@SerializedName("payNickName")
	var payNickName: String?,
	@SerializedName("realName")
	var realName: String?,
	@SerializedName("withdrawAbleAmount")
	var withdrawAbleAmount: String?,
	@SerializedName("withdrawingAmount")
	var withdrawingAmount: String?,
	@SerializedName("phone")
	var phone: String?
)
