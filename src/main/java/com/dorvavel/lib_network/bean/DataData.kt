/*
 * Describes one display position: its text, image, rate ratio, countdown settings and a nested
 * Route target. Gson fills these from the JSON keys named in SerializedName.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so Kotlin adds a no-argument constructor and a
 * key missing from the JSON leaves that property null; callers must null-check before use.
 */
data class DataData(
    /**
     * 倒计时
     */
    @SerializedName("countDown")
    var countDown: Int? = null,
    /**
     * 位置描述
     */
    @SerializedName("desc")
    var desc: String? = null,
    /**
     * 位置id
     */
    @SerializedName("id")
    var id: Long? = null,
    /**
     * 位置图片
     */
    @SerializedName("img")
    var img: String? = null,
    /**
     * 位置名称
     */
    @SerializedName("name")
    var name: String? = null,
    /**
     * 费率比例
     */
    @SerializedName("ratio")
    var ratio: String? = null,
    /**
     * 跳转路由
     */
    @SerializedName("route")
    var route: Route? = null,
    /**
     * 显示内容
     */
    @SerializedName("showContent")
    var showContent: String? = null,
    /**
     * 启用倒计时
     */
    @SerializedName("countSwitch")
    var countSwitch: Int? = null
)
