package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

/**
 *  追加的字段
 *  @activityEndTime 习惯品优惠结束日期
 *  @activityStartTime 习惯品优惠开始日期
 *  @activityType 优惠类型
 *  @brand 是不是大牌
 *  @brandId 大牌ID
 *  @brandName 大牌名称
 *  @cid 叶子类目id
 *  @commissionRate 佣金比例
 *  @couponConditions 优惠卷使用门槛
 *  @couponEndTime 优惠卷结束时间
 *  @couponLink 优惠卷地址
 *  @couponReceiveNum 优惠卷领取数量
 *  @couponStartTime 优惠卷开始时间
 *  @couponTotalNum 优惠卷总数量
 *  @dailySales 日销量
 *  @descScore 描述评分
 *  @dsrPercent dsr评分超过同行百分比
 *  @dsrScore dsr评分
 *  @freeshipRemoteDistrict 包邮方式
 *  @goodsId 商品ID
 *  @hotPush 最近热推
 *  @marketingMainPic 营销图
 *  @monthSales 月销量
 *  @originalPrice 原价
 *  @sellerId 卖家ID
 *  @servicePercent 服务评分超过同行百分比
 *  @serviceScore 服务评分
 *  @shipPercent 物流评分超过同行百分比
 *  @shipScore 物流评分
 *  @shopLevel 店铺等级
 *  @shopName 店铺名称
 *  @shopType 店铺类型
 *  @tchaoshi 是否天猫超市
 *  @teamName 提供者
 *  @title 主商品的title
 *  @twoHoursSales 近2小时销量
*/
data class AdditionalDiscountBean(
        //习惯品优惠结束日期
        @SerializedName("activityEndTime")
        var activityEndTime: String,
        //习惯品优惠开始日期
        @SerializedName("activityStartTime")
        var activityStartTime: String,
        //优惠类型
        @SerializedName("activityType")
        var activityType: String,
        @SerializedName("actualPrice")
        var actualPrice: String,
        //是不是大牌
        @SerializedName("brand")
        var brand: String,
        //大牌ID
        @SerializedName("brandId")
        var brandId: String,
        //大牌名称
        @SerializedName("brandName")
        var brandName: String,
        //叶子类目id
        @SerializedName("cid")
        var cid: String,
        //佣金比例
        @SerializedName("commissionRate")
        var commissionRate: String,
        @SerializedName("commissionType")
        var commissionType: String,
        //优惠卷使用门槛
        @SerializedName("couponConditions")
        var couponConditions: String,
        //优惠卷结束时间
        @SerializedName("couponEndTime")
        var couponEndTime: String,
        //优惠卷地址
        @SerializedName("couponLink")
        var couponLink: String,
        //优惠券面额
        @SerializedName("couponPrice")
        var couponPrice: String,
        //优惠卷领取数量
        @SerializedName("couponReceiveNum")
        var couponReceiveNum: String,
        //优惠卷开始时间
        @SerializedName("couponStartTime")
        var couponStartTime: String,
        //优惠卷总数量
        @SerializedName("couponTotalNum")
        var couponTotalNum: String,
        //创建时间
        @SerializedName("createTime")
        var createTime: String,
        //日销量
        @SerializedName("dailySales")
        var dailySales: String,
        //商品描述
        @SerializedName("desc")
        var desc: String,
        //描述评分
        @SerializedName("descScore")
        var descScore: String,
        @SerializedName("discounts")
        var discounts: String,
        //dsr评分超过同行百分比
        @SerializedName("dsrPercent")
        var dsrPercent: String,
        //dsr评分
        @SerializedName("dsrScore")
        var dsrScore: String,
        //商品标题
        @SerializedName("dtitle")
        var dtitle: String,
        //预估佣金
        @SerializedName("estimateAmount")
        var estimateAmount: String,
        //包邮方式
        @SerializedName("freeshipRemoteDistrict")
        var freeshipRemoteDistrict: String,
        @SerializedName("goldSellers")
        var goldSellers: String,
        //商品ID
        @SerializedName("goodsId")
        var goodsId: String,
        //最近热推
        @SerializedName("hotPush")
        var hotPush: String,
        //天猫爆款
        @SerializedName("hzQuanOver")
        var hzQuanOver: String,
        //ID
        @SerializedName("id")
        var id: String,
        //商品链接
        @SerializedName("itemLink")
        var itemLink: String,
        //图片地址
        @SerializedName("mainPic")
        var mainPic: String,
        //营销图
        @SerializedName("marketingMainPic")
        var marketingMainPic: String,
        //月销量
        @SerializedName("monthSales")
        var monthSales: String,
        //原价
        @SerializedName("originalPrice")
        var originalPrice: Double,
        @SerializedName("quanMLink")
        var quanMLink: String,
        //卖家ID
        @SerializedName("sellerId")
        var sellerId: String,
        //服务评分超过同行百分比
        @SerializedName("servicePercent")
        var servicePercent: String,
        //服务评分
        @SerializedName("serviceScore")
        var serviceScore: String,
        //物流评分超过同行百分比
        @SerializedName("shipPercent")
        var shipPercent: String,
        //物流评分
        @SerializedName("shipScore")
        var shipScore: String,
        //店铺等级
        @SerializedName("shopLevel")
        var shopLevel: String,
        //店铺名称
        @SerializedName("shopName")
        var shopName: String,
        //店铺类型
        @SerializedName("shopType")
        var shopType: String,
        @SerializedName("tbcid")
        var tbcid: String,
        //是否天猫超市
        @SerializedName("tchaoshi")
        var tchaoshi: String,
        //提供者
        @SerializedName("teamName")
        var teamName: String,
        //主商品的title
        @SerializedName("title")
        var title: String,
        //近2小时销量
        @SerializedName("twoHoursSales")
        var twoHoursSales: String,
        //视频
        @SerializedName("video")
        var video: String,
        //运费险
        @SerializedName("yunfeixian")
        var yunfeixian: String
)
