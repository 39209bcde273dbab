package com.dorvavel.lib_network

import com.dorvavel.lib_network.bean.BannerBean
import com.dorvavel.lib_network.bean.CashOutBean
import com.dorvavel.lib_network.bean.CashOutChooseBean
import com.dorvavel.lib_network.bean.CertificationBean
import com.dorvavel.lib_network.bean.DailyReportBean
import com.dorvavel.lib_network.bean.IncomeDetailBean
import com.dorvavel.lib_network.bean.IncomeReportBean
import com.dorvavel.lib_network.bean.NotPayBean
import com.dorvavel.lib_network.bean.RefundMoneyBean
import com.dorvavel.lib_network.bean.RewardDetailBean
import com.dorvavel.lib_network.bean.UpdatePriceBean
import com.dorvavel.lib_network.bean.WxInfoBean
import com.dorvavel.lib_network.bean.WxObject
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.GET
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

    // ---- withdrawal: balance, amount choices, real-name signing, WeChat payout account ----

    @GET("withdraw/v1/getCanWithdrawal")
    suspend fun getCanWithdrawal(): BaseResponse<CashOutBean>

    @GET("withdraw/v1/appQueryMoneyConfig")
    suspend fun appQueryMoneyConfig(): BaseResponse<MutableList<CashOutChooseBean>>

    @GET("userSign/v1/ifUserHasSign")
    suspend fun ifUserHasSign(): BaseResponse<Int>

    @GET("userSign/v1/getUserSignInfo")
    suspend fun getUserSignInfo(): BaseResponse<CertificationBean>

    /** body: {idNo, userName} */
    @POST("userSign/v1/toSign")
    suspend fun toSign(@Body body: RequestBody): BaseResponse<Any>

    @GET("withdraw/v1/findWithdrawAccount")
    suspend fun findWithdrawAccount(): BaseResponse<WxInfoBean>

    @GET("withdraw/v1/computeServiceFee")
    suspend fun computeServiceFee(@Query("money") money: String): BaseResponse<String>

    /** code: WeChat's authorisation code */
    @GET("withdraw/v1/addWithdrawAccount")
    suspend fun addWithdrawAccount(@Query("code") code: String): BaseResponse<Any>

    @GET("withdraw/v1/updateWithdrawAccount")
    suspend fun updateWithdrawAccount(@Query("code") code: String): BaseResponse<Any>

    /** body: {money} */
    @POST("withdraw/v1/applyWithdrawal")
    suspend fun applyWithdrawal(@Body body: RequestBody): BaseResponse<Any>

    @GET("withdraw/v1/changeWithdrawAccountCheck")
    suspend fun changeWithdrawAccountCheck(@Query("phone") phone: String?, @Query("code") code: String): BaseResponse<Any>

    /** type 2: bind a new phone, 3: change the payout account */
    @GET("purchaseLogin/v1/getVerificationCode")
    suspend fun getVerificationCode(@Query("account") account: String?, @Query("type") type: String): BaseResponse<String>

    @GET("user/v1/modifyPhone")
    suspend fun modifyPhone(@Query("phone") phone: String, @Query("code") code: String): BaseResponse<Any>

    // ---- income reports ----

    /** dateDimension 1 today, 2 yesterday, 3 this month, 4 last month */
    @GET("income/v1/getMyIncomeReport")
    suspend fun getMyIncomeReport(@Query("dateDimension") dateDimension: Int?): BaseResponse<IncomeReportBean>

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

    @GET("vipOrder/v1/getNotPayVipOrder")
    suspend fun getNotPayVipOrder(@Query("orderConfigValue") orderConfigValue: String): BaseResponse<NotPayBean>

    @GET("vipOrder/v1/payHasVipOrder")
    suspend fun payHasVipOrder(@Query("orderConfigValue") orderConfigValue: String): BaseResponse<WxObject>

    @GET("vipOrder/v1/cancelNotPayVipOrder")
    suspend fun cancelNotPayVipOrder(@Query("orderConfigValue") orderConfigValue: String): BaseResponse<Any>

    @GET("vipOrder/v1/queryVipPayOrder")
    suspend fun queryVipPayOrder(@Query("orderId") orderId: String?): BaseResponse<Any>

    @GET("vipOrder/v1/getAvailableCodeNum")
    suspend fun getAvailableCodeNum(): BaseResponse<Int>

    @GET("vipOrder/v1/exchangeRewardsForSelf")
    suspend fun exchangeRewardsForSelf(@Query("num") num: String): BaseResponse<Any>
}
