/*
 * Gson fills this search response from JSON: cached keyword entries and two lists of hot search
 * strings.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

data class SearchBean(
    @SerializedName("cacheKeyWordsVOS")var cacheKeyWordsVOS:List<CacheKeyWordsVOS>,
    @SerializedName("daTaoKeHotSearchList")var daTaoKeHotSearchList:List<String>,
    @SerializedName("buyerHotSearchList")var buyerHotSearchList:List<String>
)
