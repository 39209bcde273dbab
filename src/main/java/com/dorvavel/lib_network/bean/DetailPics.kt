/*
 * Gson wrapper that unwraps the detailPics array into GoodsDetailImgBean items.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

data class DetailPics(
    @SerializedName("detailPics")
    var detailPics: List<GoodsDetailImgBean>
)
