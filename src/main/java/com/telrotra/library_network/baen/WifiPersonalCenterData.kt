/*
 * Holds the personal-center summary from a JSON response, with Gson filling each property from the
 * key named in its annotation.
 */
package com.telrotra.library_network.baen

import com.google.gson.annotations.SerializedName

/**
 * Earnings and connection counts stay strings, so callers must parse them before arithmetic; only
 * rankNum is numeric, and any key absent from the JSON leaves its property null.
 */
data class WifiPersonalCenterData(@SerializedName("earningsTheAll") var earningsTheAll: String?,//总收益
                                  @SerializedName("earningsTheMonth") var earningsTheMonth: String?,//本月收益
                                  @SerializedName("earningsYesterday") var earningsYesterday: String?,//昨日收益
                                  @SerializedName("lastMonthSum") var lastMonthSum: String?,//上月连接总数
                                  @SerializedName("numSum") var numSum: String?,//链接总数
                                  @SerializedName("theMonthSum") var theMonthSum: String?,//本月连接总数
                                  @SerializedName("withdrawalAmount") var withdrawalAmount: String?,//可提现额度
                                  @SerializedName("yesterdaySum") var yesterdaySum: String?,//昨日连接总数
                                  @SerializedName("rankNum") var rankNum: Int?)
