/*
 * Gson-parsed detail image: its img string, with height and width also kept as strings.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Implements Serializable so whole instances can be written with Java serialization.
 */
data class GoodsDetailImgBean(
    //───┬─商品详情图片
//   ├─height                高度
    @SerializedName("height") var height: String,
//   ├─img                   图片
    @SerializedName("img") var img: String,
//   └─width                 宽度
    @SerializedName("width") var width: String,
) : Serializable
