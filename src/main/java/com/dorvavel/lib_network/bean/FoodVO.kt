/*
 * Gson container holding two lists, foodVOs and funVOs, both of FoodVOList items.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

data class FoodVO(
    @SerializedName("foodVOs")
    var foodVOs: List<FoodVOList>,
    @SerializedName("funVOs")
    var funVOs: List<FoodVOList>
)
