/*
 * Holds one topic entry parsed by Gson, mapping each JSON key to the property of the same name.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

/**
 * sourceType and topicId are integers, the other properties are strings, and none is nullable.
 */
data class MainBannerBean(
    @SerializedName("activityId") var activityId: String,
    @SerializedName("link") var link: String,
    @SerializedName("sourceType") var sourceType: Int,
    @SerializedName("topicId") var topicId: Int,
    @SerializedName("topicImage") var topicImage: String,
    @SerializedName("topicName") var topicName: String
)
