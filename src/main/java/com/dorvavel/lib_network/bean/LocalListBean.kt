/*
 * Wraps the JSON array under the key foodVOs, decoded by Gson into FoodVO items.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

data class LocalListBean(
    @SerializedName("foodVOs")
    var foodVOs: List<FoodVO>
)
