package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

/**
 * 商品列表
 */
data class GoodsListBean(
    /**
     * 实际价格
     */
    @SerializedName("actualPrice")
    var actualPrice: Double,
    /**
     * 优惠券链接
     */
    @SerializedName("couponLink")
    var couponLink: String,
    /**
     * 优惠金额
     */
    @SerializedName("couponPrice")
    var couponPrice: String,
    /**
     * 日销量
     */
    @SerializedName("dailySales")
    var dailySales: Int,
    /**
     * 短标题
     */
    @SerializedName("dtitle")
    var dtitle: String,
    /**
     * 商品ID
     */
    @SerializedName("goodsId")
    var goodsId: Long,
    /**
     * 记录id
     */
    @SerializedName("id")
    var id: Long,
    /**
     * 主图
     */
    @SerializedName("mainPic")
    var mainPic: String,
    /**
     * 图片
     */
    @SerializedName("pic")
    var pic: String,
    /**
     * 月销量
     */
    @SerializedName("monthSales")
    var monthSales: String,
    /**
     * 原价
     */
    @SerializedName("originalPrice")
    var originalPrice: Double,
    /**
     * 排名
     */
    @SerializedName("ranking")
    var ranking: String,
    /**
     * 标题
     */
    @SerializedName("title")
    var title: String,
    @SerializedName("top")
    var top: String,
    /**
     * 2小时销量
     */
    @SerializedName("twoHoursSales")
    var twoHoursSales: Int
)
