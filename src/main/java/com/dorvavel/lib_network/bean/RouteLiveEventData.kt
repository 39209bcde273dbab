/*
 * Pairs an optional Route with an optional activity id, both mapped by Gson.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

data class RouteLiveEventData(
    @SerializedName("route")
    var route: Route?,
    @SerializedName("activityId")
    var activityId: Long?,
)
