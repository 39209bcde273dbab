/*
 * Serializes request parameters to JSON with Gson and wraps the text as an OkHttp RequestBody of
 * type application/json. The four static methods share the same steps: a new Gson per call,
 * toJson, then RequestBody.create. OkHttp encodes the string as UTF-8 because the media type names
 * no charset.
 */
package com.dorvavel.lib_network.utils;

import com.google.gson.Gson;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MapToJsonUtils {
    /**
     * 参数为字符串
     */
    public static RequestBody toJson(Map<String, String> pamars) {
        Gson gson = new Gson();
        String strEntity = gson.toJson(pamars);
        return RequestBody.create(MediaType.parse("application/json"), strEntity);
    }

    /**
     * 参数为object
     */
    public static RequestBody toObjJson(Map<String, Object> pamars) {
        Gson gson = new Gson();
        String strEntity = gson.toJson(pamars);
        return RequestBody.create(MediaType.parse("application/json"), strEntity);
    }

    /**
     * 参数为arrayList
     */
    public static RequestBody toListJson(Map<String, Object> pamars) {
        Gson gson = new Gson();
        // Only the value stored under the key "list" is serialized, and the rest of the map is
        // dropped. A missing key passes null to Gson, which writes the text null.
        String strEntity = gson.toJson(pamars.get("list"));
        return RequestBody.create(MediaType.parse("application/json"), strEntity);
    }
    /**
     * 参数为bean实体类
     */
    public static RequestBody beanToJson(Object bean) {
        Gson gson = new Gson();
        String strEntity = gson.toJson(bean);
        return RequestBody.create(MediaType.parse("application/json"), strEntity);
    }
}
