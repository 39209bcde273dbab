package com.dorvavel.lib_network

import com.dorvavel.lib_network.bean.BannerBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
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
}
