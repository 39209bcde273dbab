/*
 * Function forms of the shopping part's services, as most callers import them.
 */
package com.dorvavel.lib_network

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.RequestBody

fun getApiService(): ApiUrl = apiService

fun getCustomerService(): CustomerApiUrl = customerService

/** 今日爆品列表 in the shape the caller reads: a list of goods, or a page of platform goods. */
suspend inline fun <reified T> ApiUrl.nineOpGoodsList(body: RequestBody?): BaseResponse<T> = nineOpGoods(body).run {
    BaseResponse(code, st, et, msg, data?.let { Gson().fromJson<T>(it, object : TypeToken<T>() {}.type) })
}
