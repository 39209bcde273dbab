/*
 * Gson-mapped holder for a single deal, a list of deals and shop info, each keyed by its JSON
 * name.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

data class FoodVOList(
    @SerializedName("dealBaseInfo")
    var dealBaseInfo: DealBaseInfo,
    @SerializedName("dealBaseInfos")
    var dealBaseInfos: List<DealBaseInfo>,
    @SerializedName("shopInfo")
    var shopInfo: ShopInfo
)
