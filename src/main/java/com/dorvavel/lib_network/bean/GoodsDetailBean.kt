/*
 * Gson fills this product-detail record by the JSON key of each property: prices, coupon terms,
 * sales and score counts, shop data, and image and link strings. It holds data only and derives
 * nothing; imgs, detailPics and reimgs each stay one String, and hzQuanOver is an Int flag rather
 * than a Boolean.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

/**
 * Prices are stored as sent and never checked against each other, e.g. originalPrice 99.0,
 * couponPrice 20.0 and actualPrice 79.0 are kept as three separate values.
 */
data class GoodsDetailBean(
    //───┬─商品详情
//   ├─actualPrice：券后价
    @SerializedName("actualPrice") var actualPrice: Double,
//   ├─couponConditions：满减门槛
    @SerializedName("couponConditions") var couponConditions: String,
//   ├─couponPrice：优惠券金额
    @SerializedName("couponPrice") var couponPrice: Double,
//   ├─dailySales：日销量
    @SerializedName("dailySales") var dailySales: Int,
//   ├─descScore：宝贝描述
    @SerializedName("descScore") var descScore: Int,
//   ├─detailPics：详情图
    @SerializedName("detailPics") var detailPics: String,
//   ├─goodsId：商品id
    @SerializedName("goodsId") var goodsId: Long,
//   ├─hzQuanOver：是否有优惠券
    @SerializedName("hzQuanOver") var hzQuanOver: Int,
//   ├─id：id
    @SerializedName("id") var id : Long ,
//   ├─imgs：主图
    @SerializedName("imgs") var imgs: String,
//   ├─itemLink：宝贝连接
    @SerializedName("itemLink") var itemLink: String,
//   ├─title：标题
    @SerializedName("title") var title: String,
//   ├─monthSales：月销量
    @SerializedName("monthSales") var monthSales: Int,
//   ├─originalPrice：宝贝原价
    @SerializedName("originalPrice") var originalPrice: Double,
//   ├─reimgs：评价图
    @SerializedName("reimgs") var reimgs: String,
//   ├─sales24h：24小时销量
    @SerializedName("sales24h") var sales24h: Int,
//   ├─shipScore：发货速度
    @SerializedName("shipScore") var shipScore: Int,
//   ├─shopLogo：店铺logo
    @SerializedName("shopLogo") var shopLogo: String,
//   └─shopName：店铺名
    @SerializedName("shopName") var shopName: String,
//───┴─商品详情
)
