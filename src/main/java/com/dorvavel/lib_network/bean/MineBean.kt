/*
 * Holds a user's account profile as Gson decodes it from JSON: balances, earnings estimates,
 * invite codes, partner level and display data, each property bound to the JSON key of the same
 * name.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

/**
 * Gson builds this class without calling its constructor, so a missing key leaves Int fields such
 * as isShowCdKey at 0 and reference fields at null, even wxAccount, whose type is declared
 * non-null. Money amounts arrive as strings and must be parsed before any arithmetic. wxAccount
 * takes whatever JSON shape arrives, such as a map, a string or a number.
 */
data class MineBean(
    @SerializedName("balanceMoney")
    var balanceMoney: String?,
    @SerializedName("upgradeButton")
    var upgradeButton: Int?,
    @SerializedName("codeInviteWorker")
    var codeInviteWorker: String?,
    @SerializedName("bonus")
    var bonus: String?,
    @SerializedName("lendTime")
    var lendTime: String?,
    @SerializedName("codeInvitePartner")
    var codeInvitePartner: String?,
    @SerializedName("id")
    var id: String?,
    @SerializedName("isShowCdKey")
    var isShowCdKey: Int,
    @SerializedName("partnerLevel")
    var partnerLevel: Int,
    @SerializedName("supPartnerId")
    var supPartnerId: String?,
    @SerializedName("phone")
    var phone: String?,
    @SerializedName("portraitUrl")
    var portraitUrl: String?,
    @SerializedName("upMonthEstimate")
    var upMonthEstimate: String?,
    @SerializedName("upMonthSettlement")
    var upMonthSettlement: String?,
    @SerializedName("receivingLastMonthMoney")
    var receivingLastMonthMoney: String?,
    @SerializedName("monthEstimate")
    var monthEstimate: String?,
    @SerializedName("dayEstimate")
    var dayEstimate: String?,
    @SerializedName("receivingThisMonthMoney")
    var receivingThisMonthMoney: String?,
    @SerializedName("waitRecommendMoney")
    var waitRecommendMoney: String?,
    @SerializedName("recommendMoney")
    var recommendMoney: String?,
    @SerializedName("recommendTotalMoney")
    var recommendTotalMoney: String?,
    @SerializedName("remainder")
    var remainder: Int?,
    @SerializedName("use")
    var use: Int?,
    @SerializedName("userName")
    var userName: String?,
    @SerializedName("waitReceivingMoney")
    var waitReceivingMoney: String?,
    @SerializedName("withdrawMoney")
    var withdrawMoney: String?,
    @SerializedName("materialController")
    var materialController: Int,
    @SerializedName("wxAccount")
    var wxAccount: Any,
    @SerializedName("createTime")
    var createTime: String?,
    @SerializedName("codeOrdinary")
    var codeOrdinary: String?,
    @SerializedName("userRelationLevel")
    var userRelationLevel: Int?) {
}
