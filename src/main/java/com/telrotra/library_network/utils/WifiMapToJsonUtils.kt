/*
 * Serializes maps or objects to JSON with a fresh Gson on each call and wraps the text as an
 * OkHttp request body typed application/json. toListJson sends only the value stored under the
 * list key, so the body is a bare array or value, and a missing key yields null.
 */
package com.telrotra.library_network.utils

import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object WifiMapToJsonUtils {

    fun toJson(map: Map<String, Any?>): RequestBody {
        val jsonStr: String = Gson().toJson(map)
        return jsonStr.toRequestBody("application/json".toMediaTypeOrNull())
    }

    fun toObjJson(map: Map<String, Any?>): RequestBody {
        val jsonStr: String = Gson().toJson(map)
        return jsonStr.toRequestBody("application/json".toMediaTypeOrNull())
    }

    fun toListJson(map: Map<String, Any>): RequestBody {
        val jsonStr: String = Gson().toJson(map["list"])
        return jsonStr.toRequestBody("application/json".toMediaTypeOrNull())
    }

    fun beanToJson(obj: Any?): RequestBody {
        val jsonStr = Gson().toJson(obj)
        return jsonStr.toRequestBody("application/json".toMediaTypeOrNull())
    }
}
