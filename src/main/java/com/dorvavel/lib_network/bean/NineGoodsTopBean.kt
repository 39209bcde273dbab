/*
 * Gson fills a GoodsListBean list and an Int from nineGoodsTopList and robbingNum.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

data class NineGoodsTopBean(
        @SerializedName("nineGoodsTopList")
        var nineGoodsTopList: List<GoodsListBean>,
        @SerializedName("robbingNum")
        var robbingNum: Int
)
