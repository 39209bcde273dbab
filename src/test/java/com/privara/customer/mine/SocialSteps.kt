/*
 * Fetches the logged-in user's record from the backend with OkHttp, sending the token kept in
 * ShareSetting. Tests use it to read fields such as codeInviteWorker and userName. The reply must
 * carry code "000000", and its data object is returned.
 */
package com.privara.customer.mine

import com.dorvavel.lib_network.Constants
import com.dorvavel.lib_network.ShareSetting
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment

/** The logged-in shopping user as the stand-in sees them (their invite code and name). */
internal object SocialSteps {
    /**
     * One client serves every call.
     */
    private val http = OkHttpClient()

    fun me(): JsonObject {
        val request = Request.Builder().url(Constants.BASE_URL + "customerUser/v1/getAppletUrl")
            .header("token", ShareSetting(RuntimeEnvironment.getApplication()).token).build()
        http.newCall(request).execute().use {
            // The reply must have a body; a missing one throws here.
            val reply = JsonParser.parseString(it.body!!.string()).asJsonObject
            // The whole reply is the assertion message, so a refused call shows what the server
            // sent.
            assertEquals(reply.toString(), "000000", reply.get("code").asString)
            return reply.getAsJsonObject("data")
        }
    }
}
