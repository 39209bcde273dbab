/*
 * Gson-mapped holder for three nullable image lists of DataData, each read from its own JSON key.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

data class HotSaleData(
    @SerializedName("carouselImg")
    var carouselImg: List<DataData>?,
    @SerializedName("fixedImg_down")
    var fixedImgDown: List<DataData>?,
    @SerializedName("fixedImg_up")
    var fixedImgUp: List<DataData>?
)
