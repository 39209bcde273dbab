/*
 * Gson-mapped rebate banner that holds an optional BannerBean image plus integer countDown and
 * switchKey values.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

/**
 * countDown and switchKey are non-null Ints, so a missing key leaves them at 0.
 */
data class RebateBannerBean(
    @SerializedName("bannerImgVO")
    var bannerImgVO: BannerBean?,
    @SerializedName("countDown")
    var countDown: Int,
    @SerializedName("switchKey")
    var switchKey: Int
)
