/*
 * Gson model for a guide page with an optional banner image and skip and total times.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so keys absent from the JSON stay null.
 */
data class GuidePageData(
    @SerializedName("bannerImgVO")
    var bannerImgVO: BannerImgVO?,
    @SerializedName("skipTime")
    var skipTime: Int?,
    @SerializedName("totalTime")
    var totalTime: Int?
)
