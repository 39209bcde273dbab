package com.privara.customer.login

import androidx.test.core.app.ApplicationProvider
import com.dorvavel.lib_network.Constants
import com.dorvavel.lib_network.ShareSetting
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.privara.customer.AppTestSupport
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals

/** A shopping-part user of the backend stand-in, reached over HTTP with the app's request shapes. */
internal object ShopUsers {
    private val http = OkHttpClient()

    /** Calls {BASE_URL}path (GET, or POST with a JSON body) and returns the reply's data. */
    fun ok(path: String, body: String? = null): JsonObject {
        AppTestSupport.backend
        val request = Request.Builder().url(Constants.BASE_URL + path)
        if (body != null) request.post(body.toRequestBody("application/json; charset=utf-8".toMediaType()))
        http.newCall(request.build()).execute().use {
            val reply = JsonParser.parseString(it.body!!.string()).asJsonObject
            assertEquals(reply.toString(), "000000", reply.get("code").asString)
            return reply
        }
    }

    /** Logs the phone in by SMS code and stores the token as LoginActivity does. */
    fun logIn(phone: String) {
        ok("purchaseLogin/v1/getVerificationCode?account=$phone&type=1")
        val code = AppTestSupport.backend!!.smsCode(phone)
        val data = ok("purchaseLogin/v1/userLogin", """{"account":"$phone","veriCode":"$code"}""").getAsJsonObject("data")
        ShareSetting(ApplicationProvider.getApplicationContext()).apply {
            token = data.get("token").asString
            this.phone = phone
        }
    }
}
