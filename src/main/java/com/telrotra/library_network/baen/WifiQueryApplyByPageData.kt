/*
 * Describes one withdrawal application row from a paged JSON query, filled by Gson.
 */
package com.telrotra.library_network.baen

import com.google.gson.annotations.SerializedName

/**
 * money and applyTime arrive as nullable strings and need parsing before numeric or date use.
 */
data class WifiQueryApplyByPageData(@SerializedName("applyTime") var applyTime: String?,//申请时间
                                    @SerializedName("auditMsg") var auditMsg: String?,//描述
                                    @SerializedName("id") var id: String?,//id
                                    @SerializedName("money") var money: String?,//金额
                                    @SerializedName("withdrawStatusStr") var withdrawStatusStr: String?)
