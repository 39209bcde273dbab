/*
 * Holds a withdrawal account summary that Gson parses from JSON, with each property tied to its
 * key by @SerializedName and left null when that key is absent.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

/**
 * Money amounts are kept as strings, so they arrive without binary floating-point rounding; only
 * ratio is parsed as a Double.
 */
data class CashOutBean(
    @SerializedName("accountId")
    var accountId: Any?,
    @SerializedName("accountState")
    var accountState: Int?,
    // 冻结余额
    @SerializedName("freezeMoney")
    var freezeMoney: String?,
    @SerializedName("ifHasIn")
    var ifHasIn: Int?,
    // 最低提现
    @SerializedName("lowestMoney")
    var lowestMoney: String?,
    @SerializedName("money")
    var money: String?,
    @SerializedName("ratio")
    var ratio: Double?,
    @SerializedName("ratioStr")
    var ratioStr: String?,
    @SerializedName("userId")
    var userId: Long?,
    @SerializedName("withdrawAmount")
    var withdrawAmount: String?,
    @SerializedName("withdrawalMoney")
    var withdrawalMoney: String?,
    @SerializedName("wxAccount")
    var wxAccount: String?
)
