/*
 * Retrofit turns each suspend method into an HTTP request: a GET whose @Query arguments become URL
 * parameters, a POST that sends the caller's RequestBody as built, or a multipart POST carrying
 * one file part. The paths have no leading slash, so they are appended to the base URL's path. A
 * @Query argument passed as null sends no parameter at all. Each call must run in a coroutine. An
 * HTTP error status or a network failure is thrown from the suspended call as an exception rather
 * than returned in the BaseResponse.
 */
package com.dorvavel.lib_network

import com.dorvavel.lib_network.bean.BannerBean
import com.dorvavel.lib_network.bean.BannerData
import com.dorvavel.lib_network.bean.CashOutBean
import com.dorvavel.lib_network.bean.CashOutChooseBean
import com.dorvavel.lib_network.bean.CertificationBean
import com.dorvavel.lib_network.bean.DailyReportBean
import com.dorvavel.lib_network.bean.IncomeDetailBean
import com.dorvavel.lib_network.bean.IncomeReportBean
import com.dorvavel.lib_network.bean.InvitationBackgroundData
import com.dorvavel.lib_network.bean.LoginBean
import com.dorvavel.lib_network.bean.MessageBean
import com.dorvavel.lib_network.bean.VersionBean
import com.dorvavel.lib_network.bean.NotPayBean
import com.dorvavel.lib_network.bean.RefundMoneyBean
import com.dorvavel.lib_network.bean.RewardDetailBean
import com.dorvavel.lib_network.bean.ShareWxBean
import com.dorvavel.lib_network.bean.TeacherBean
import com.dorvavel.lib_network.bean.UpdatePriceBean
import com.dorvavel.lib_network.bean.WxInfoBean
import com.dorvavel.lib_network.bean.WxObject
import com.dorvavel.lib_network.bean.QueryCardData
import com.dorvavel.lib_network.bean.MyOrderData
import com.dorvavel.lib_network.bean.MineBean
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * The shopping part's customer service (user, account and money calls), on Constants.BASE_URL
 * beside ApiUrl.
 */
interface CustomerApiUrl {

    /**
     * 广告位图片
     */
    @GET("customerBanner/v1/getBanner")
    suspend fun getBanner(@Query("type") type: String): BaseResponse<List<BannerBean>>

    /**
     * 绑定淘宝账号（淘宝授权码）
     */
    @POST("purchaseUser/v1/thirdPlatform")
    suspend fun thirdPlatform(@Body body: RequestBody?): BaseResponse<String?>

    /**
     * 获取验证码（type 1 登录，2 换绑手机；unionId 为待绑定的微信）
     */
    @GET("purchaseLogin/v1/getVerificationCode")
    suspend fun getVerificationCode(@Query("account") account: String?, @Query("type") type: String = "1",
                                    @Query("unionId") unionId: String? = null): BaseResponse<String>

    /**
     * 登录：loginType 1 手机号验证码，2 一键登录（verifyToken）；带 openId/unionId 时绑定微信
     */
    @POST("purchaseLogin/v2/directLogin")
    suspend fun directLoginV2(@Body body: RequestBody): BaseResponse<LoginBean>

    /**
     * 微信授权登录
     */
    @GET("purchaseLogin/v1/wxLogin")
    suspend fun wxLogin(@Query("code") code: String): BaseResponse<LoginBean>

    /**
     * 导师信息：邀请码为空时为我的导师
     */
    @GET("customerUser/v1/getPartnerUserMsg")
    suspend fun getPartnerUserMsg(@Query("codeInviteWorker") codeInviteWorker: String): BaseResponse<TeacherBean>

    /**
     * 绑定导师
     */
    @GET("customerUser/v1/bindingPartnerUser")
    suspend fun bindingPartnerUser(@Query("codeInviteWorker") codeInviteWorker: String): BaseResponse<String>

    /**
     * 是否已签约（实名认证）
     */
    @GET("customerUser/v1/ifUserHasSign")
    suspend fun ifUserHasSign(): BaseResponse<Int>

    /**
     * 签约信息
     */
    @GET("customerUser/v1/getUserSignInfo")
    suspend fun getUserSignInfo(): BaseResponse<CertificationBean>

    /**
     * 实名认证签约 {idNo, userName}
     */
    @POST("customerUser/v1/toSign")
    suspend fun toSign(@Body body: RequestBody): BaseResponse<String>

    /**
     * 修改昵称
     */
    @GET("customerUser/v1/modifyNickname")
    suspend fun modifyNickname(@Query("nickname") nickname: String): BaseResponse<String>

    /**
     * 修改头像
     */
    @GET("customerUser/v1/modifyPortraitUrl")
    suspend fun modifyPortraitUrl(@Query("portraitUrl") portraitUrl: String): BaseResponse<String>

    /**
     * 上传图片，返回地址
     */
    @Multipart
    @POST("customerFile/v1/upload")
    suspend fun upload(@Part file: MultipartBody.Part): BaseResponse<String>

    /**
     * 当前手机号
     */
    @GET("customerUser/v1/getUserPhone")
    suspend fun getUserPhone(): BaseResponse<String>

    /**
     * 换绑手机号
     */
    @GET("customerUser/v1/modifyPhone")
    suspend fun modifyPhone(@Query("phone") phone: String, @Query("veriCode") veriCode: String): BaseResponse<String>

    /**
     * 退出登录
     */
    @GET("customerUser/v1/loggingOut")
    suspend fun loggingOut(): BaseResponse<String>

    /**
     * 注销账号
     */
    @GET("customerUser/v1/cancel")
    suspend fun cancel(): BaseResponse<String>

    /**
     * 公告列表 {pageIndex, pageSize}
     */
    @POST("customerNotice/v1/selectUserNoticeList")
    suspend fun selectUserNoticeList(@Body body: RequestBody): BaseResponse<BaseListResponse<MessageBean>>

    /**
     * 系统消息列表 {pageIndex, pageSize}
     */
    @POST("customerNotice/v1/selectUserSysMsgList")
    suspend fun selectUserSysMsgList(@Body body: RequestBody): BaseResponse<BaseListResponse<MessageBean>>

    /**
     * 标记消息已读
     */
    @GET("customerNotice/v1/readUserNotice")
    suspend fun readUserNotice(@Query("id") id: Long?): BaseResponse<String>

    /**
     * 邀请好友小程序链接
     */
    @GET("customerUser/v1/getAppletUrl")
    suspend fun getAppletUrl(): BaseResponse<ShareWxBean>

    /**
     * 邀请海报背景
     */
    @GET("customerUser/v1/getInvitationBackground")
    suspend fun getInvitationBackground(): BaseResponse<InvitationBackgroundData>

    /**
     * 我的微信号
     */
    @GET("customerUser/v1/getWxAccount")
    suspend fun getWxAccount(): BaseResponse<String>

    /**
     * 修改微信号
     */
    @GET("customerUser/v1/modifyWxAccount")
    suspend fun modifyWxAccount(@Query("wxAccount") wxAccount: String): BaseResponse<String>

    /**
     * Nothing in this call names the user, so whatever identifies the account travels outside
     * these parameters.
     */
    @GET("withdraw/v1/getCanWithdrawal")
    suspend fun getCanWithdrawal(): BaseResponse<CashOutBean>

    /**
     * The list is typed as mutable, so callers can edit the returned options in place.
     */
    @GET("withdraw/v1/appQueryMoneyConfig")
    suspend fun appQueryMoneyConfig(): BaseResponse<MutableList<CashOutChooseBean>>

    /**
     * Takes no parameters; the account data is read as a WxInfoBean.
     */
    @GET("withdraw/v1/findWithdrawAccount")
    suspend fun findWithdrawAccount(): BaseResponse<WxInfoBean>

    /**
     * money is sent as text exactly as given; for example, "100" gives
     * computeServiceFee?money=100. The fee also comes back as a String, so no number conversion
     * happens on either side here.
     */
    @GET("withdraw/v1/computeServiceFee")
    suspend fun computeServiceFee(@Query("money") money: String): BaseResponse<String>

    /** code: WeChat's authorisation code */
    @GET("withdraw/v1/addWithdrawAccount")
    suspend fun addWithdrawAccount(@Query("code") code: String): BaseResponse<Any>

    /**
     * Has the same query shape as addWithdrawAccount. Its data is typed Any, so callers can act
     * only on the wrapper's status fields.
     */
    @GET("withdraw/v1/updateWithdrawAccount")
    suspend fun updateWithdrawAccount(@Query("code") code: String): BaseResponse<Any>

    /** body: {money} */
    @POST("withdraw/v1/applyWithdrawal")
    suspend fun applyWithdrawal(@Body body: RequestBody): BaseResponse<Any>

    /**
     * phone is nullable: passed as null, only code is sent.
     */
    @GET("withdraw/v1/changeWithdrawAccountCheck")
    suspend fun changeWithdrawAccountCheck(@Query("phone") phone: String?, @Query("code") code: String): BaseResponse<Any>

    /** dateDimension 1 today, 2 yesterday, 3 this month, 4 last month */
    @GET("income/v1/getMyIncomeReport")
    suspend fun getMyIncomeReport(@Query("dateDimension") dateDimension: Int?): BaseResponse<IncomeReportBean>

    /**
     * source is nullable and is left out of the URL when null, unlike the non-null parameters
     * around it.
     */
    @GET("income/v1/getTypeDetails")
    suspend fun getTypeDetails(@Query("source") source: Int?): BaseResponse<IncomeDetailBean>

    /** body: {queryMonth: yyyy-MM, page: {page, pageSize}} */
    @POST("income/v1/selectUserDayEarnings")
    suspend fun selectUserDayEarnings(@Body body: RequestBody): BaseResponse<BaseListResponse<DailyReportBean>>

    /** body: {orderSource, page: {page, pageSize}} */
    @POST("income/v1/selectRefundOrderInfo")
    suspend fun selectRefundOrderInfo(@Body body: RequestBody): BaseResponse<BaseListResponse<RefundMoneyBean>>

    /** body: {pageIndex, pageSize} */
    @POST("income/v1/findRecommendRewardByPage")
    suspend fun findRecommendRewardByPage(@Body body: RequestBody): BaseResponse<BaseListResponse<RewardDetailBean>>

    // ---- VIP orders (orderConfigValue 2: upgrade, 4: double a reward), paid by WeChat Pay ----

    @GET("vipOrder/v1/getCodePayPrice")
    suspend fun getCodePayPrice(@Query("orderConfigValue") orderConfigValue: String): BaseResponse<UpdatePriceBean>

    /**
     * orderConfigValue takes the values named in the section comment as strings; for example, "2"
     * gives ?orderConfigValue=2.
     */
    @GET("vipOrder/v1/getNotPayVipOrder")
    suspend fun getNotPayVipOrder(@Query("orderConfigValue") orderConfigValue: String): BaseResponse<NotPayBean>

    /**
     * Its data is a WxObject, the same type that setRecharge returns for paying.
     */
    @GET("vipOrder/v1/payHasVipOrder")
    suspend fun payHasVipOrder(@Query("orderConfigValue") orderConfigValue: String): BaseResponse<WxObject>

    /**
     * The data is typed Any, so the result can be read only from the response's status fields.
     */
    @GET("vipOrder/v1/cancelNotPayVipOrder")
    suspend fun cancelNotPayVipOrder(@Query("orderConfigValue") orderConfigValue: String): BaseResponse<Any>

    /**
     * orderId is nullable: a null id sends the request with no orderId parameter.
     */
    @GET("vipOrder/v1/queryVipPayOrder")
    suspend fun queryVipPayOrder(@Query("orderId") orderId: String?): BaseResponse<Any>

    /**
     * BaseResponse's data may be null, as the data?.let in nineOpGoodsList shows, so callers
     * should not assume the count is present.
     */
    @GET("vipOrder/v1/getAvailableCodeNum")
    suspend fun getAvailableCodeNum(): BaseResponse<Int>

    /**
     * num goes as a string parameter; for example, "3" gives exchangeRewardsForSelf?num=3.
     */
    @GET("vipOrder/v1/exchangeRewardsForSelf")
    suspend fun exchangeRewardsForSelf(@Query("num") num: String): BaseResponse<Any>

    /** 最新版本 */
    @GET("appVersion/v1/getByType")
    suspend fun getByType(): BaseResponse<VersionBean>

    /** 首页未读公告弹窗 */
    @GET("customerNotice/v1/getUserMsgPopUp")
    suspend fun getUserMsgPopUp(): BaseResponse<MutableList<MessageBean>>
    /** 广告位（带跳转路由） */
    @GET("customerBanner/v2/getBanner")
    suspend fun getBanner1(@Query("type") type: Int): BaseResponse<List<BannerData>>
    // ---- VIP mall: consumption-fund recharge cards (paid by WeChat Pay) and VIP-mall orders ----

    @GET("vipMall/v1/getQueryCardData")
    suspend fun getQueryCardData(): BaseResponse<List<QueryCardData>>

    /**
     * id is a non-null Long, so the parameter is always sent. Like payHasVipOrder, it returns a
     * WxObject.
     */
    @GET("vipMall/v1/setRecharge")
    suspend fun setRecharge(@Query("id") id: Long): BaseResponse<WxObject>

    /**
     * orderId here is non-null, unlike in queryVipPayOrder, so the parameter is always present.
     */
    @GET("vipMall/v1/setQueryPayOrder")
    suspend fun setQueryPayOrder(@Query("orderId") orderId: String): BaseResponse<Any>

    /** body: {page: {pageIndex, pageSize}, settleStatus} */
    @POST("vipMall/v1/getVipMallOrderPage")
    suspend fun getVipMallOrderPage(@Body body: RequestBody): BaseResponse<BaseListResponse<MyOrderData>>

    // ---- the new "mine" screen ----

    /** 我的：资料与收益概览 */
    @GET("customerUser/v1/getUserMsg")
    suspend fun getUserMsg(): BaseResponse<MineBean>
}
