/*
 * Gson reads a list of CityBean entries together with one cityFirstLetter string.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

data class QueryCityBean(
        @SerializedName("cities")
        var cities: List<CityBean>,
        @SerializedName("cityFirstLetter")
        var cityFirstLetter: String
)
