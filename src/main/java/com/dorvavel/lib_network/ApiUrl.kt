package com.dorvavel.lib_network

import com.dorvavel.lib_network.bean.AdditionalDiscountBean
import com.dorvavel.lib_network.bean.BannerBean
import com.dorvavel.lib_network.bean.BrandBean
import com.dorvavel.lib_network.bean.CountHomeActivityClickNumData
import com.dorvavel.lib_network.bean.Route
import com.dorvavel.lib_network.bean.CollectionData
import com.dorvavel.lib_network.bean.BrandDetailBean
import com.dorvavel.lib_network.bean.DDQTimeBean
import com.dorvavel.lib_network.bean.DistlledTopicBean
import com.dorvavel.lib_network.bean.FoodVO
import com.dorvavel.lib_network.bean.FoodVOList
import com.dorvavel.lib_network.bean.GenerateTpwdBean
import com.dorvavel.lib_network.bean.GoodsDetailBean
import com.dorvavel.lib_network.bean.GoodsInfoBean
import com.dorvavel.lib_network.bean.JdPromotionBean
import com.dorvavel.lib_network.bean.RebateBannerBean
import com.dorvavel.lib_network.bean.ZeroCouponUrlBean
import com.dorvavel.lib_network.bean.ZeroDetailBean
import com.dorvavel.lib_network.bean.ZeroPurchaseNumBean
import com.dorvavel.lib_network.bean.ZeroRuleBean
import com.dorvavel.lib_network.bean.ZeroShareBean
import com.dorvavel.lib_network.bean.GoodsListBean
import com.dorvavel.lib_network.bean.HalfPriceDayBean
import com.dorvavel.lib_network.bean.LineBean
import com.dorvavel.lib_network.bean.LoginBean
import com.dorvavel.lib_network.bean.MainDataBean
import com.dorvavel.lib_network.bean.NineGoodsTopBean
import com.dorvavel.lib_network.bean.QueryCityBean
import com.dorvavel.lib_network.bean.MainGoodsData
import com.dorvavel.lib_network.bean.HomeMenuData
import com.dorvavel.lib_network.bean.GuidePageData
import com.dorvavel.lib_network.bean.PlatformCategoryBean
import com.dorvavel.lib_network.bean.RankingListData
import com.dorvavel.lib_network.bean.ScreenBean
import com.dorvavel.lib_network.bean.SearchBean
import com.dorvavel.lib_network.bean.SuperCategoryBean
import com.dorvavel.lib_network.bean.TakeOutBean
import com.dorvavel.lib_network.bean.TopCarouselData
import com.dorvavel.lib_network.bean.VipPopUpData
import com.dorvavel.lib_network.bean.DataData
import com.dorvavel.lib_network.bean.MallFundsStatisticsData
import com.dorvavel.lib_network.bean.QueryByPageData
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import com.google.gson.JsonElement

interface ApiUrl {

    /**
     * 获取验证码
     */
    @GET("purchaseLogin/v1/getVerificationCode")
    suspend fun getVerificationCode(@Query("account") account:String, @Query("type") type:String ="1")
    : BaseResponse<String>

    /**
     * 检查这个手机号是否已注册
     */
    @GET("purchaseLogin/v1/checkIfRegistered")
    suspend fun checkIfRegistered(@Query("account") account:String)
    : BaseResponse<Int>


    /**
     * 验证码登录/注册
     */
    @POST("purchaseLogin/v1/userLogin")
    suspend fun userLogin(@Body body: RequestBody?)
    : BaseResponse<LoginBean>


    /**
     * 大淘客全部商品
     */
    @POST("home/purchaseHome/v1/daTaoKeCombinationApi")
    suspend fun daTaoKeCombinationApi(): BaseResponse<MainDataBean>

    /**
     * 每日半价
     */
    @GET("home/purchaseHome/v1/halfPriceDay")
    suspend fun halfPriceDay(@Query("sessions")sessions:String): BaseResponse<List<HalfPriceDayBean>>

    /**
     * 每日半价场次
     */
    @POST("home/purchaseHome/v1/halfPriceDayTimeSession")
    suspend fun halfPriceDayTimeSession(): BaseResponse<List<String>>

    /**
     * 有好券九块九
     */
    @POST("home/purchaseHome/v1/ddQApiGoodList")
    suspend fun ddQApiGoodList(@Body body: RequestBody?): BaseResponse<List<GoodsListBean>>

    /**
     * 九块九轮播
     */
    @POST("home/purchaseHome/v1/roundsTime")
    suspend fun roundsTime(): BaseResponse<List<DDQTimeBean>>

    /**
     * 品牌特卖
     */
    @POST("home/purchaseHome/v1/brandSale")
    suspend fun brandSale(@Body body: RequestBody?): BaseResponse<List<BrandBean>>

    /**
     * 品牌详情
     */
    @POST("home/purchaseHome/v1/brandSaleDetails")
    suspend fun brandSaleDetails(@Body body: RequestBody?): BaseResponse<List<BrandDetailBean>>

    /**
     * 获取超级分类
     */
    @POST("home/purchaseHome/v1/getSuperCategory")
    suspend fun getSuperCategory(): BaseResponse<List<SuperCategoryBean>>

    /**
     * 超级分类列表
     */
    @POST("home/purchaseHome/v1/apiListSuperGoodsList")
    suspend fun apiListSuperGoodsList(@Body body: RequestBody?): BaseResponse<List<GoodsListBean>>

    /**
     * 我的收藏：商品分页
     */
    @POST("collection/v1/queryCollectionByPage")
    suspend fun queryCollectionByPage(@Body body: RequestBody?): BaseResponse<BaseListResponse<CollectionData>>

    /**
     * 取消收藏
     */
    @POST("collection/v1/deleteCancelCollect")
    suspend fun deleteCancelCollect(@Body body: RequestBody?): BaseResponse<String>

    /**
     * 0元购：今日可领与剩余免单次数
     */
    @GET("zeroPurchase/v1/getGiftGoodPurchaseNum")
    suspend fun getGiftGoodPurchaseNum(): BaseResponse<ZeroPurchaseNumBean>

    /**
     * 0元购商品列表
     */
    @POST("zeroPurchase/v1/getZeroPurchaseGoodPage")
    suspend fun getZeroPurchaseGoodPage(@Body body: RequestBody?): BaseResponse<BaseListResponse<GoodsInfoBean>>

    /**
     * 0元购领取前校验免单次数
     */
    @POST("zeroPurchase/v1/preCheckUserZeroPurchaseQuota")
    suspend fun preCheckUserZeroPurchaseQuota(@Body body: RequestBody?): BaseResponse<String?>

    /**
     * 0元购领取红包链接
     */
    @POST("zeroPurchase/v1/getZeroGoodsCouponUrl")
    suspend fun getZeroGoodsCouponUrl(@Body body: RequestBody?): BaseResponse<ZeroCouponUrlBean>

    /**
     * 0元购已领取的红包链接
     */
    @POST("zeroPurchase/v1/getHistoryZeroGoodsCouponUrl")
    suspend fun getHistoryZeroGoodsCouponUrl(@Body body: RequestBody?): BaseResponse<ZeroCouponUrlBean>

    /**
     * 0元购邀请海报
     */
    @GET("zeroPurchase/v1/getGoodsShare")
    suspend fun getGoodsShare(): BaseResponse<ZeroShareBean>

    /**
     * 免单次数明细
     */
    @POST("zeroPurchase/v1/queryPurchaseNumChangeLogPage")
    suspend fun queryPurchaseNumChangeLogPage(@Body body: RequestBody?): BaseResponse<BaseListResponse<ZeroDetailBean>>

    /**
     * 返现购商品列表
     */
    @POST("rebate/v1/rebateSelectGoodsPageList")
    suspend fun rebateSelectGoodsPageList(@Body body: RequestBody?): BaseResponse<BaseListResponse<GoodsInfoBean>>

    /**
     * 返现购规则
     */
    @GET("rebate/v1/queryRule")
    suspend fun queryRule(): BaseResponse<ZeroRuleBean>

    /**
     * 返现购首页倒计时与横幅
     */
    @GET("rebate/v1/queryFirstPageRule")
    suspend fun queryFirstPageRule(): BaseResponse<RebateBannerBean>

    /**
     * 返现购邀请海报
     */
    @GET("rebate/v1/getGoodsShare2")
    suspend fun getGoodsShare2(): BaseResponse<ZeroShareBean>

    /**
     * 返现购商品详情
     */
    @POST("rebate/v1/zeroGetGoodsDetail")
    suspend fun zeroGetGoodsDetail(@Body body: RequestBody?): BaseResponse<GoodsInfoBean>

    /**
     * 返现购购买链接
     */
    @POST("rebate/v1/getShoppingRebateUrl")
    suspend fun getShoppingRebateUrl(@Body body: RequestBody?): BaseResponse<JdPromotionBean>

    /**
     * 会员商城商品列表 body: {goodsName, pageIndex, pageSize}
     */
    @POST("vipMall/v1/getVipGoodsPage")
    suspend fun getVipGoodsPage(@Body body: RequestBody?): BaseResponse<BaseListResponse<GoodsInfoBean>>

    /**
     * 会员商城顶部轮播
     */
    @GET("vipMall/v1/getTopCarousel")
    suspend fun getTopCarousel(): BaseResponse<TopCarouselData>

    /**
     * 会员商城消费金弹窗（status 1 弹出）
     */
    @GET("vipMall/v1/getVipPopUp")
    suspend fun getVipPopUp(): BaseResponse<VipPopUpData>

    /**
     * 会员商城右下角悬浮图与倒计时（分钟）
     */
    @GET("vipMall/v1/getVipMallChargePopImg")
    suspend fun getVipMallChargePopImg(): BaseResponse<DataData>

    /**
     * 会员商城商品详情 body: {platformTypeEnum, skuId}
     */
    @POST("vipMall/v1/getVipMallGoodsDetail")
    suspend fun getVipMallGoodsDetail(@Body body: RequestBody?): BaseResponse<GoodsInfoBean>

    /**
     * 相似商品
     */
    @GET("vipMall/v1/getSimilarGoodsList")
    suspend fun getSimilarGoodsList(@Query("dtkSkuId") dtkSkuId: String): BaseResponse<List<GoodsInfoBean>>

    /**
     * 会员商城购买链接 body: {platformTypeEnum, couponUrl, goodsId, goodsUrl}；消费金不足时 appPopUpVO.status 为 1
     */
    @POST("vipMall/v1/getPromotionUrlV2")
    suspend fun getPromotionUrlV2(@Body body: RequestBody?): BaseResponse<JdPromotionBean>

    /**
     * 消费金统计：余额、返现中、券
     */
    @GET("vipMall/v1/getVipMallFundsStatistics")
    suspend fun getVipMallFundsStatistics(): BaseResponse<MallFundsStatisticsData>

    /**
     * 消费金充值记录 body: {pageIndex, pageSize}
     */
    @POST("vipMall/v1/queryByPage")
    suspend fun queryByPage(@Body body: RequestBody?): BaseResponse<BaseListResponse<QueryByPageData>>

    /**
     * 搜索页
     */
    @GET("home/purchaseHome/v1/search")
    suspend fun search(): BaseResponse<SearchBean>

    /**
     * 搜索列表
     */
    @POST("home/purchaseHome/v1/daTaoKeAPIGoodList")
    suspend fun daTaoKeAPIGoodList(@Body body: RequestBody?): BaseResponse<List<GoodsListBean>>

    /**
     * 多平台商品搜索与分页 {classLevel, keyword, classificationId, platformTypeEnum, isIgnoreNoCouponGoods, sortNameField, sortType, pageIndex, pageSize}
     */
    @POST("goodsSearch/v1/selectGoodsPageList")
    suspend fun selectGoodsPageList(@Body body: RequestBody?): BaseResponse<BaseListResponse<GoodsInfoBean>>

    /**
     * 搜索联想词
     */
    @GET("goodsSearch/v1/getGoodsSearchSuggestionList")
    suspend fun getGoodsSearchSuggestionList(@Query("comboId") comboId: String): BaseResponse<List<String>>

    /**
     * 搜索排行榜
     */
    @GET("goodsSearch/v1/getSelectRankingList")
    suspend fun getSelectRankingList(): BaseResponse<List<RankingListData>>

    /**
     * 热门搜索词
     */
    @GET("goodsSearch/v1/getSelectKeywordList")
    suspend fun getSelectKeywordList(): BaseResponse<List<String>>

    /**
     * 详情页
     */
    @GET("home/purchaseHome/v1/details")
    suspend fun getDetails(@Query("goodsId") goodsId: Long?): BaseResponse<GoodsDetailBean>

    /**
     * 按id获取详情
     */
    @GET("home/purchaseHome/v1/getGoodsIdDetails")
    suspend fun getGoodsIdDetails(@Query("id") id: Long?): BaseResponse<GoodsDetailBean>

    /**
     * 获取淘口令及推广链接
     */
    @GET("home/purchaseHome/v1/generateTpwd")
    suspend fun generateTpwd(@Query("goodsId") goodsId: Long?): BaseResponse<GenerateTpwdBean>

    /**
     * 杀手级
     */
    @POST("home/purchaseHome/v1/explosiveRecommend")
    suspend fun explosiveRecommend(@Body body: RequestBody?): BaseResponse<List<GoodsListBean>>

    /**
     * 大牌低价
     */
    @POST("home/purchaseHome/v1/hihtDistlled")
    suspend fun hihtDistlled(@Body body: RequestBody?): BaseResponse<List<AdditionalDiscountBean>>
    /**
     * 每日50元
     */
    @POST("home/purchaseHome/v1/convertedGoods")
    suspend fun convertedGoods(@Body body: RequestBody?): BaseResponse<List<AdditionalDiscountBean>>

    /**
     * 今日爆品
     */
    @POST("home/purchaseHome/v1/getNineGoodsTop")
    suspend fun getNineGoodsTop(): BaseResponse<NineGoodsTopBean>

    /**
     * 今日爆品列表: a list for a nineCid, a page of platform goods for a platformTypeEnum; callers
     * read it through nineOpGoodsList in the shape they expect.
     */
    @POST("home/purchaseHome/v1/nineOpGoodsList")
    suspend fun nineOpGoods(@Body body: RequestBody?): BaseResponse<JsonElement>

    /**
     * 精选维群
     */
    @POST("home/purchaseHome/v1/wireReportCenter")
    suspend fun wireReportCenter(@Body body: RequestBody?): BaseResponse<List<LineBean>>

    /**
     * 网创必备
     */
    @POST("home/purchaseHome/v1/distlledTopic")
    suspend fun distlledTopic(@Body body: RequestBody?): BaseResponse<List<DistlledTopicBean>>

    /**
     * 网创必备列表
     */
    @POST("home/purchaseHome/v1/distlledTopicGoods")
    suspend fun distlledTopicGoods(@Body body: RequestBody?): BaseResponse<List<AdditionalDiscountBean>>

    /**
     * 榜单中心 // 飙升
     */
    @POST("home/purchaseHome/v1/getRankingList")
    suspend fun getRankingList(@Body body: RequestBody?): BaseResponse<List<GoodsListBean>>

    /**
     * 获取查询参数
     */
    @GET("localLife/v1/getQueryData")
    suspend fun getQueryData(@Query("area")area: String?,@Query("areaCode")areaCode:String?): BaseResponse<ScreenBean>

    /**
     * 明星外卖
     */
    @GET("localLife/v1/getTakeOutCoupon")
    suspend fun getTakeOutCoupon(): BaseResponse<TakeOutBean>

    /**
     * 饿了么推广链接（1 外卖，2 商超）
     */
    @GET("localLife/v1/getElePromoteUrl")
    suspend fun getElePromoteUrl(@Query("type") type: Int): BaseResponse<TakeOutBean>

    /**
     * 优质优享
     */
    @GET("localLife/v1/getPremiumCoupon")
    suspend fun getPremiumCoupon(): BaseResponse<TakeOutBean>

    /**
     * 吃喝玩乐
     */
    @POST("localLife/v1/haveFun")
    suspend fun haveFun(@Body body: RequestBody?): BaseResponse<MutableList<FoodVOList>>

    /**
     * 杂货百货
     */
    @GET("localLife/v1/getGroceryCoupon")
    suspend fun getGroceryCoupon(): BaseResponse<TakeOutBean>

    /**
     * 住宿
     */
    @GET("localLife/v1/getHotelCoupon")
    suspend fun getHotelCoupon(): BaseResponse<TakeOutBean>

    /**
     * 限时随机减
     */
    @GET("localLife/v1/getUseModule")
    suspend fun localGetUseModule(): BaseResponse<String>

    /**
     * 加载轮播图
     */
    @GET("goodsCombo/v1/queryBanner")
    suspend fun queryBanner(@Query("source") source: Int?,@Query("areaCode")areaCode:String?): BaseResponse<List<BannerBean>>

    /**
     * 本地列表
     */
    @POST("localLife/v1/index")
    suspend fun localIndex(@Body body: RequestBody?): BaseResponse<FoodVO>

    /**
     * 获取所有城市
     */
    @GET("goodsCombo/v1/queryCity")
    suspend fun queryCity(): BaseResponse<List<QueryCityBean>>

    /**
     * 新首页商品流 {pageIndex, pageSize}
     */
    @POST("home/purchaseHome/v2/findGoods")
    suspend fun findGoodsV2(@Body body: RequestBody?): BaseResponse<BaseListResponse<MainGoodsData>>

    /**
     * 新首页动态模块
     */
    @GET("home/purchaseHome/v1/getHomeDynamicMenu")
    suspend fun getHomeDynamicMenu(): BaseResponse<MutableList<HomeMenuData>>

    /**
     * 首页弹窗广告图
     */
    @GET("home/purchaseHome/v1/getPopUpAdvert")
    suspend fun getPopUpAdvert(): BaseResponse<String>

    /**
     * 启动引导页
     */
    @GET("home/purchaseHome/v1/getGuidePage")
    suspend fun getGuidePage(): BaseResponse<GuidePageData>

    /**
     * 平台分类 level 1 一级, 2 二级
     */
    @GET("home/purchaseHome/v1/findPlatformCategory")
    suspend fun findPlatformCategory(@Query("platformTypeEnum") platformTypeEnum: Int?, @Query("level") level: Int, @Query("parentId") parentId: String?): BaseResponse<List<PlatformCategoryBean>>

    /**
     * 活动路径转换
     */
    @POST("home/purchaseHome/v1/transformation")
    suspend fun transformation(@Body body: RequestBody?): BaseResponse<Route>

    /**
     * 首页活动点击次数上报
     */
    @POST("home/purchaseHome/v1/countHomeActivityClickNum")
    suspend fun countHomeActivityClickNum(@Body list: List<CountHomeActivityClickNumData>): BaseResponse<Any>

    /**
     * 上报token失效信息
     */
    @POST("home/purchaseHome/v1/addUserTokenLossInfo")
    suspend fun addUserTokenLossInfo(@Body body: RequestBody?): BaseResponse<Any>
}
