/*
 * Gson-mapped topic: id, name, string start and end times, and two banner lists.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

data class DistlledTopicBean(
    @SerializedName("banner")
    var banner: List<Any>,
    @SerializedName("endTime")
    var endTime: String,
    @SerializedName("startTime")
    var startTime: String,
    @SerializedName("topBanner")
    var topBanner: List<Any>,
    @SerializedName("topicId")
    var topicId: String,
    @SerializedName("topicName")
    var topicName: String
)
