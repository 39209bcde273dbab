/*
 * Gson maps sortType and funCateVOs as lists but funRegionVOs as one FunRegionVOs object.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

data class ScreenBean(
        @SerializedName("sortType")
        var sortType: List<SortType>,
        @SerializedName("funCateVOs")
        var funCateVOs: List<FunCateVOs>,
        @SerializedName("funRegionVOs")
        var funRegionVOs: FunRegionVOs
)
