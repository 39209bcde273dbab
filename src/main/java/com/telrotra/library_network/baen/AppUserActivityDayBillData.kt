/*
 * One row of the activity reports (standard, activation and bound code plates), parsed by Gson from
 * the report and report-details endpoints. The report lists show date and num; the details lists
 * show name and num.
 */
package com.telrotra.library_network.baen

import com.google.gson.annotations.SerializedName

/**
 * queryType is not read from the server in practice: the report screens stamp every row with the
 * query type current when the page arrives, and only rows stamped 0 open a details screen. dateNew
 * is the date the standard-plate report hands to its details screen. num is kept as text, so a JSON
 * number or string both parse.
 */
data class AppUserActivityDayBillData(
    @SerializedName("date")
    var date: String? = null,
    @SerializedName("dateNew")
    var dateNew: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("num")
    var num: String? = null,
    @SerializedName("queryType")
    var queryType: Int? = null
)
