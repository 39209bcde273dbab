/*
 * Envelope the ApiUrl endpoints return: status code, message, optional time window and payload.
 */
package com.dorvavel.lib_network

data class BaseResponse<out T>(
    val code: String,
    val st: String? = null,//开始时间
    val et: String? = null,//结束时间
    val msg: String,
    val data: T? = null
)
