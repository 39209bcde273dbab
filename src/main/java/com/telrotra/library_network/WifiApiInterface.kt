/*
 * Declares the backend HTTP endpoints as a Retrofit service, so each suspend method becomes one
 * request that a coroutine awaits. Retrofit builds the implementation at runtime. The paths have
 * no leading slash, so they resolve against the path of the base URL of the Retrofit instance that
 * creates the service. Every method returns a WifiBaseResponse envelope around its payload, and
 * paged lists nest a WifiBaseListResponse inside that envelope. Methods either pass scalar values
 * as URL query parameters or take a RequestBody the caller has already built, so the field names
 * and content type of those bodies are set at the call site, not here.
 */
package com.telrotra.library_network

import com.telrotra.library_network.baen.AppUserActivityDayBillData
import com.telrotra.library_network.baen.PersonBean
import com.telrotra.library_network.baen.TiktokContentStatusData
import com.telrotra.library_network.baen.TiktokListData
import com.telrotra.library_network.baen.VersionBean
import com.telrotra.library_network.baen.WifiAppUserDayBillListData
import com.telrotra.library_network.baen.WifiBannerData
import com.telrotra.library_network.baen.WifiBindingListByPageData
import com.telrotra.library_network.baen.WifiHomeWifiListData
import com.telrotra.library_network.baen.WifiLoginData
import com.telrotra.library_network.baen.WifiMyPartnerListData
import com.telrotra.library_network.baen.WifiPersonalCenterData
import com.telrotra.library_network.baen.WifiQrCodeData
import com.telrotra.library_network.baen.WifiQueryApplyByPageData
import com.telrotra.library_network.baen.WifiSubUserListData
import com.telrotra.library_network.baen.WifiUserDetailsData
import com.telrotra.library_network.baen.WifiUserWifiAccountByCipherData
import com.telrotra.library_network.baen.WifiUserWifiAccountData
import com.telrotra.library_network.baen.WithdrawalInfoData
import com.telrotra.library_network.response.WifiBaseListResponse
import com.telrotra.library_network.response.WifiBaseResponse

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface WifiApiInterface {

    /*登陆模块API*/

    @POST("login/app/v1/phoneLogin")
    suspend fun setLogin(@Body toObjJson: RequestBody):  WifiBaseResponse<WifiLoginData>

    /**
     * The phone number goes out under the key account, not phone. Because type is a non-null Int,
     * it is always present in the URL, while a null phone drops the account key. The payload is a
     * bare String inside the envelope.
     */
    @GET("login/app/v1/getVerificationCode")
    suspend fun getVerificationCode(@Query("account") phone: String?, @Query("type") type: Int): WifiBaseResponse<String>

    /*个人中心模块API*/
    @GET("user/operate/v1/sendVerificationCode")
    suspend fun sendVerificationCode(@Query("phone") phone: String?): WifiBaseResponse<String>

    /**
     * This is one of three withdrawal-account endpoints, with verifyWithdrawAccountChangeCode and
     * withdrawAccountChange. The interface links them only by name, so callers must keep any
     * required order between them.
     */
    @GET("user/operate/v1/sendWithdrawAccountChangeCode")
    suspend fun sendWithdrawAccountChangeCode(@Query("phone") phone: String?): WifiBaseResponse<String>

    /**
     * Here the code is sent under msgCode, whereas checkCode and changePhone send theirs under
     * code. Copying one call shape onto the other would therefore send a different key.
     */
    @GET("user/operate/v1/verifyWithdrawAccountChangeCode")
    suspend fun verifyWithdrawAccountChangeCode(@Query("msgCode") vVerificationCode: String?, @Query("phone") phone: String?): WifiBaseResponse<String>

    @POST("user/operate/v1/withdrawAccountChange")
    suspend fun withdrawAccountChange(@Body toObjJson: RequestBody): WifiBaseResponse<String>

    /**
     * This has the same query shape as changePhone: for code 1234 and phone P, the URL gets
     * code=1234&phone=P appended. The two differ only by path, so calling the wrong one still
     * compiles.
     */
    @GET("user/operate/v1/checkCode")
    suspend fun checkCode(@Query("code") vVerificationCode: String?,  @Query("phone") phone: String?): WifiBaseResponse<String>

    /**
     * This is a GET that puts both the verification code and the new phone number in the URL
     * query, so both values appear in the request line.
     */
    @GET("user/operate/v1/changePhone")
    suspend fun changePhone(@Query("code") vVerificationCode: String?,  @Query("phone") phone: String?): WifiBaseResponse<String>

    /**
     * Only name is sent. By contrast, merchantChangeName under user/business adds userId to choose
     * the target account, while this request names no user in its query.
     */
    @GET("user/operate/v1/changeName")
    suspend fun changeName(@Query("name") name: String?): WifiBaseResponse<String>

    /**
     * The password fields travel in the posted body, which the caller builds, so none of them
     * appear in the URL.
     */
    @POST("user/operate/v1/changePassword")
    suspend fun changePassword(@Body toObjJson: RequestBody): WifiBaseResponse<String>

    /**
     * This takes no arguments; the request is the bare path, and the payload is a
     * WifiPersonalCenterData inside the envelope.
     */
    @GET("user/operate/v1/getPersonalCenter")
    suspend fun getPersonalCenter(): WifiBaseResponse<WifiPersonalCenterData>

    //微信提现相关
    @GET("withdraw/v1/verify")
    suspend fun verifyIdentity(@Query("realName") name: String?, @Query("idCard") idCardNumber: String?): WifiBaseResponse<Any>

    /**
     * 发起提现申请
     * @param toString 提现金额
     */
    @GET("withdraw/v1/apply")
    suspend fun setApply(@Query("amount") toString: String?): WifiBaseResponse<String>

    /**
     * Like getPersonalCenter, this takes no parameters; its payload is a single WithdrawalInfoData
     * rather than a list.
     */
    @GET("withdraw/v1/queryData")
    suspend fun getWithdrawalInfo( ): WifiBaseResponse<WithdrawalInfoData>

    /**
     * 查询提现审核记录
     * @param startTime 申请开始时间
     * @param endTime 申请结束时间
     * @param recordType 申请状态0全部，1待审核，2已成功，-1已失败
     */
    @GET("withdraw/v1/queryApplyByPage")
    suspend fun queryApplyByPage(@Query("startApplyTime")startTime:String?, @Query("endApplyDate")endTime:String?, @Query("recordType")recordType:String?, @Query("pageIndex")pageIndex:Int?, @Query("pageSize")pageSize:Int?): WifiBaseResponse<WifiBaseListResponse<WifiQueryApplyByPageData>>

    //推广中心接口
    @POST("user/operate/v1/getWifiSubUserListByPage")
    suspend fun getWifiSubUserListByPage(@Body toObjJson: RequestBody): WifiBaseResponse<WifiBaseListResponse<WifiSubUserListData>>

    //推广中心  增加合作方小号
    @POST("user/operate/v1/addUserPartner")
    suspend fun addUserPartner(@Body toObjJson: RequestBody): WifiBaseResponse<String>

    //推广中心  合作方小号增加前置检查  增加合作方小号
    @POST("user/operate/v1/checkUserPartner")
    suspend fun checkUserPartner(@Body toObjJson: RequestBody): WifiBaseResponse<String>

    //推广中心  增加商家运营小号
    @POST("user/business/v1/addUserBusiness")
    suspend fun addUserBusiness(@Body toObjJson: RequestBody): WifiBaseResponse<String>

    //推广中心  商家运营小号增加前置检查  增加商家运营小号
    @POST("user/business/v1/checkUserBusiness")
    suspend fun checkUserBusiness(@Body toObjJson: RequestBody): WifiBaseResponse<String>


    //业绩中心
    @POST("AppUserBill/v1/getReachNumMonthAgentReport")
    suspend fun getReachNumMonthAgentReport(@Body toObjJson: RequestBody): WifiBaseResponse<WifiBaseListResponse<AppUserActivityDayBillData>>

    //月合作报表详情
    @POST("AppUserBill/v1/getReachNumMonthAgentReportDetails")
    suspend fun getReachNumMonthAgentReportDetails(@Body toObjJson: RequestBody): WifiBaseResponse<WifiBaseListResponse<AppUserActivityDayBillData>>

    //指定日期有奖活跃用户数【查询范围：次月1号之前】
    @POST("AppUserBill/v1/getAppUserActivityTotalNum")
    suspend fun getAppUserActivityTotalNum(@Body toObjJson: RequestBody): WifiBaseResponse<String>

    //指定日期有奖活跃用户数据列表【查询范围：次月1号之前 】
    @POST("AppUserBill/v1/getAppUserActivityDayBill")
    suspend fun getAppUserActivityDayBill(@Body toObjJson: RequestBody): WifiBaseResponse<WifiBaseListResponse<AppUserActivityDayBillData>>

    //指定日期有奖活跃用户小号列表【查询范围：次月1号之前 】
    @POST("AppUserBill/v1/getWifiSubUserListByPage")
    suspend fun getWifiSubUserList(@Body toObjJson: RequestBody): WifiBaseResponse<List<PersonBean>>

    //指定日期有奖活跃用户小号奖励明细【查询范围：次月1号之前 】
    @POST("AppUserBill/v1/getAppUserActivityDayBillDetail")
    suspend fun getAppUserActivityDayBillDetail(@Body toObjJson: RequestBody): WifiBaseResponse<WifiBaseListResponse<AppUserActivityDayBillData>>

    //利润中心
    /**
     * 查询用户小号Wifi奖励列表
     *
     */
    @POST("AppUserDayBill/v1/getAppUserDayBillList")
    suspend fun getAppUserDayBillList(@Body toObjJson: RequestBody):  WifiBaseResponse<WifiBaseListResponse<WifiAppUserDayBillListData>>

    /**
     * 查询用户小号Wifi奖励详情
     *
     */
    @POST("AppUserDayBill/v1/getAppUserDayBillDetailedList")
    suspend fun getAppUserDayBillDetailedList(@Body toObjJson: RequestBody):  WifiBaseResponse<WifiBaseListResponse<WifiAppUserDayBillListData>>

    //商家中心
    //修改运营小号利润比例
    @GET("user/business/v1/changeProfit")
    suspend fun changeProfit(@Query("profit") profit: String?, @Query("userId") userId: String?): WifiBaseResponse<String>

    //修改运营小号商家名称
    @GET("user/business/v1/changeName")
    suspend fun merchantChangeName(@Query("name") name: String?, @Query("userId") userId: String?): WifiBaseResponse<String>
    /**
     * appType defaults to the string "1", so a caller that omits it still sends appType=1. The
     * Kotlin caller fills in the default before the Retrofit proxy sees the call, so it reaches
     * the query just like an explicit argument.
     */
    @GET("appVersion/v1/getByType")
    suspend fun getByType( @Query("appType") appType: String = "1"): WifiBaseResponse<VersionBean>

    //获取Wifi首页轮播图
    @GET("advert/manager/v1/findAdvertByUseModuleCode")
    suspend fun findAdvertByUseModuleCode(@Query("moduleType") moduleType:Int, @Query("useModuleCode") useModuleCode:Int): WifiBaseResponse<List<WifiBannerData>>

    //解绑码牌
    @GET("user/operate/v1/unbindingWifiQr")
    suspend fun unbindingWifiQr(@Query("wifiQrCodeId") wifiQrCodeId:String?): WifiBaseResponse<String>

    //获取默认的托管母号信息
    @GET("user/operate/v1/getUserWifiAccount")
    suspend fun getUserWifiAccount(@Query("wifiId") wifiAccountId:String?): WifiBaseResponse<WifiUserWifiAccountData>

    //增加Wifi
    @POST("user/operate/v1/create")
    suspend fun createWifi(@Body toObjJson: RequestBody): WifiBaseResponse<String>

    //编辑Wifi
    @POST("user/operate/v1/update")
    suspend fun upDataWifi(@Body toObjJson: RequestBody): WifiBaseResponse<String>

    //删除Wifi
    @DELETE("user/operate/v1/deleteById")
    suspend fun deleteWifi(@Query("id") wifiId:String?): WifiBaseResponse<String>

    //Wifi配置列表
    @POST("user/operate/v1/getWifiListByPage")
    suspend fun getWifiListByPage(@Body toObjJson: RequestBody): WifiBaseResponse<WifiBaseListResponse<WifiHomeWifiListData>>

    //Wifi扫码列表
    @POST("user/operate/v1/getWifiBindingListByPage")
    suspend fun getWifiBindingListByPage(@Body toObjJson: RequestBody): WifiBaseResponse<WifiBaseListResponse<WifiBindingListByPageData>>

    //用户扫码获取扫码结果用户信息
    @GET("user/operate/v1/getUserMsgById")
    suspend fun getUserMsgById(@Query("userId") userId:String?): WifiBaseResponse<WifiUserDetailsData>

    //用户扫码获取Wifi托管小号信息
    @GET("user/operate/v1/getUserWifiAccountByCipher")
    suspend fun getUserWifiAccountByCipher(@Query("cipher") scanningResult:String?): WifiBaseResponse<WifiUserWifiAccountByCipherData>

    //扫码
    @GET("user/operate/v1/bindingWifiQr")
    suspend fun bindingWifiQr(@Query("cipher") scanning:String?,@Query("wifiAccountId") wifiAccountId:String?): WifiBaseResponse<Any>

    //分配名额
    @GET("user/operate/v1/distributionWifi")
    suspend fun distributionWifi(@Query("userId") id:String?,@Query("wifiAccountId") wifiAccountId:String?): WifiBaseResponse<Any>

    //批量解绑
    @POST("user/operate/v1/delBatchWifi")
    suspend fun delBatchWifi(@Body toObjJson: RequestBody): WifiBaseResponse<String>

    //给小号分成
    @POST("user/operate/v1/recycleWifi")
    suspend fun recycleWifi(@Body toObjJson: RequestBody): WifiBaseResponse<String>

    //修改备注信息
    @GET("user/operate/v1/updateUserRemark")
    suspend fun updateUserRemark(@Query("userId") userId:String?,@Query("remark") remark:String?): WifiBaseResponse<String>

    //修改Wifi二维码文字
    @POST("user/operate/v1/updateWifiQrCodeText")
    suspend fun updateWifiQrCodeText(@Body toObjJson: RequestBody): WifiBaseResponse<String>

    //获取Wifi二维码文本和标题
    @GET("user/operate/v1/getWifiQrCodeText")
    suspend fun getQrCodeData(@Query("wifiAccountId") value: String?): WifiBaseResponse<WifiQrCodeData>

    /*TikTok内容身份*/
    //TikTok添加内容身份
    @POST("promoteToken/v1/savePromoteToken")
    suspend fun savePromoteToken(@Body toObjJson: RequestBody): WifiBaseResponse<String>

    //TikTok内容身份删除
    @POST("promoteToken/v1/delPromoteToken")
    suspend fun delPromoteToken(@Body toObjJson: RequestBody): WifiBaseResponse<String>

    //查询TikTok内容身份
    @GET("promoteToken/v1/getPromoteTokenList")
    suspend fun getPromoteTokenList(): WifiBaseResponse<List<TiktokListData>>

    //人工审核信息
    @POST("promoteToken/v1/saveWordContentStatus")
    suspend fun saveWordContentStatus(@Body toObjJson: RequestBody): WifiBaseResponse<String>

    //服务商列表
    @POST("promoteToken/v1/getBusinessTokenPage")
    suspend fun getBusinessTokenPage(@Body toObjJson: RequestBody): WifiBaseResponse<WifiBaseListResponse<TiktokContentStatusData>>

    /**
     * This is paged like getWifiListByPage: the body holds whatever paging fields the caller
     * serializes, and the rows come back as WifiMyPartnerListData inside WifiBaseListResponse.
     */
    @POST("myPartner/v1/getMyPartnerList")
    suspend fun getMyPartnerList(@Body toObjJson: RequestBody): WifiBaseResponse<WifiBaseListResponse<WifiMyPartnerListData>>

    //定时预约绑定Wifi
    @GET("user/business/v1/bindingWifiQr")
    suspend fun businessBindingWifiQr(@Query("cipher") strText: String?, @Query("wifiAccountId") value: String?, @Query("userId") id: String?): WifiBaseResponse<String>
}
