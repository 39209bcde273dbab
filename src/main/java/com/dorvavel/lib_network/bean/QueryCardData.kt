/*
 * Gson maps each JSON key named in @SerializedName onto a card record from the network layer;
 * every server field is nullable, so a missing key decodes to null rather than failing.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

/**
 * isCheck has no server-side meaning here and defaults to false when the object is built in code.
 * The Any? fields take whatever JSON shape arrives, so callers must check the runtime type before
 * using them.
 */
data class QueryCardData(
    @SerializedName("bargainMoney")
    var bargainMoney: Int?,
    @SerializedName("cardName")
    var cardName: Any?,
    @SerializedName("cardSort")
    var cardSort: Int?,
    @SerializedName("cardType")
    var cardType: Int?,
    @SerializedName("couponNum")
    var couponNum: Int?,
    @SerializedName("createTime")
    var createTime: String?,
    @SerializedName("createUserId")
    var createUserId: Int?,
    @SerializedName("delFlag")
    var delFlag: Int?,
    @SerializedName("gainMoney")
    var gainMoney: Int?,
    @SerializedName("id")
    var id: Long?,
    @SerializedName("operator")
    var operator: Any?,
    @SerializedName("originalMoney")
    var originalMoney: Int?,
    @SerializedName("picUrl")
    var picUrl: String?,
    @SerializedName("rechargeMoney")
    var rechargeMoney: Int?,
    @SerializedName("remarks")
    var remarks: String?,
    @SerializedName("updateTime")
    var updateTime: Any?,
    @SerializedName("updateUserId")
    var updateUserId: Any?,
    @SerializedName("isCheck")
    var isCheck: Boolean = false
)
