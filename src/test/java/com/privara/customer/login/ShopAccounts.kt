package com.privara.customer.login

import com.dorvavel.lib_network.Constants
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.privara.customer.AppTestSupport
import okhttp3.OkHttpClient
import okhttp3.Request

/** The shopping account service reached over HTTP as one user (by token), for checks beside the screens. */
internal object ShopAccounts {
    private val http = OkHttpClient()

    /** GET {BASE_URL}path with the token; the whole reply (code, msg, data). */
    fun get(path: String, token: String): JsonObject {
        AppTestSupport.backend
        val request = Request.Builder().url(Constants.BASE_URL + path).header("token", token).build()
        http.newCall(request).execute().use { return JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    /** The phone of the token's account. */
    fun phoneOf(token: String) = get("customerUser/v1/getUserPhone", token).get("data").asString
}
