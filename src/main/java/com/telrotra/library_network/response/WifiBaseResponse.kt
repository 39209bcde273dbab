/*
 * Wraps a response: code, message, optional st/et fields and nullable data.
 */
package com.telrotra.library_network.response

data class WifiBaseResponse<T>(
        val code: String,
        val st: String? = null,
        val et: String? = null,
        val msg: String,
        val data: T? = null)
