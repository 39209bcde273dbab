/*
 * Builds the Retrofit services the app calls: the shared NetWorkManager creates an OkHttp client
 * with a header-adding interceptor and a logging interceptor, then wraps it in Retrofit with Gson
 * against Constants.BASE_URL. The top-level lazy vals apiService and customerService each build
 * one service on first use and keep it. initContext supplies the context from which the token
 * header is read on every request.
 */
package com.dorvavel.lib_network

import android.content.Context
import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NetWorkManager {

    companion object {
        val INSTANCE: NetWorkManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NetWorkManager() }
    }

    /**
     * Read at request time, not at build time, so initContext can run after the services exist;
     * until it runs, the token header is sent empty.
     */
    private var context: Context? = null

    fun initContext(context: Context) {
        this.context = context
    }

    /**
     * Each call builds a new client and Retrofit instance; apiService keeps the first result.
     */
    fun getRetrofit(): ApiUrl {
        return initRetrofit(initOkHttp()).create(ApiUrl::class.java)
    }

    fun getCustomerRetrofit(): CustomerApiUrl = initRetrofit(initOkHttp()).create(CustomerApiUrl::class.java)

    /**
     * The base URL is copied in at build time, so later changes to Constants.BASE_URL do not reach
     * services already built.
     */
    private fun initRetrofit(client: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .client(client)
            .baseUrl(Constants.BASE_URL)
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .build()
    }

    /**
     * Application interceptors run in the order they are added, so the logger sees the headers
     * added by headerInterceptor, including the token it redacts. Each timeout is 60000 ms, which
     * is 60 seconds.
     */
    private fun initOkHttp(): OkHttpClient {
        return OkHttpClient().newBuilder()
            .addInterceptor(headerInterceptor)
            .readTimeout(Constants.DEFAULT_TIME, TimeUnit.MILLISECONDS)
            .connectTimeout(Constants.DEFAULT_TIME, TimeUnit.MILLISECONDS)
            .writeTimeout(Constants.DEFAULT_TIME, TimeUnit.MILLISECONDS)
            .addInterceptor(interceptor)
            .retryOnConnectionFailure(true)
            .build()
    }

    private val interceptor: Interceptor
        get() {
            val httpLoggingInterceptor = HttpLoggingInterceptor()
            httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
            // keep the session token out of the logs
            httpLoggingInterceptor.redactHeader("token")
            return httpLoggingInterceptor
        }

    private val headerInterceptor: Interceptor
        get() = object : Interceptor {
            @Throws(IOException::class)
            override fun intercept(chain: Interceptor.Chain): Response {
                // header() replaces any existing value for that name, while addHeader appends
                // another one.
                val request = chain.request().newBuilder()
                    .addHeader("Connection", "keep-alive")
                    .header("Accept", "application/json;charset=UTF-8")
                    .header("Content-Type", "application/json")
                    .header("App-Version", "1.0.0")
                    .header("App-Type", "1")
                    .header("token", context?.let { ShareSetting(it).token } ?: "").build()
                return chain.proceed(request)
            }
        }
}

/**
 * The first access builds the service, which fixes its base URL for the rest of the process.
 */
val apiService: ApiUrl by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    //这里拿到的是Retrofit创建好的网络请求接口实例
    NetWorkManager.INSTANCE.getRetrofit()
}

val customerService: CustomerApiUrl by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetWorkManager.INSTANCE.getCustomerRetrofit()
}
