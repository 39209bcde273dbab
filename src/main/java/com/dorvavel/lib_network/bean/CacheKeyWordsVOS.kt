/*
 * Gson model wrapping one cached search keyword under the JSON key keyWord.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

data class CacheKeyWordsVOS(
    @SerializedName("keyWord")
    var keyWord: String
)
