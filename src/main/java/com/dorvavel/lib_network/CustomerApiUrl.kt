package com.dorvavel.lib_network

import com.dorvavel.lib_network.bean.BannerBean
import com.dorvavel.lib_network.bean.CertificationBean
import com.dorvavel.lib_network.bean.InvitationBackgroundData
import com.dorvavel.lib_network.bean.LoginBean
import com.dorvavel.lib_network.bean.MessageBean
import com.dorvavel.lib_network.bean.ShareWxBean
import com.dorvavel.lib_network.bean.TeacherBean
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
    suspend fun getVerificationCode(@Query("account") account: String, @Query("type") type: String = "1",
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
    suspend fun readUserNotice(@Query("id") id: Long): BaseResponse<String>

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
}
