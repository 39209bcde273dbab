/*
 * Builds Retrofit clients for three backend base URLs that share one OkHttp setup: a header
 * interceptor, fixed timeouts, retry on connection failure and body-level logging. A single shared
 * instance comes from the companion. initContext must be called on it first, because the header
 * interceptor reads the stored context on every request. Each get*Retrofit call creates a fresh
 * OkHttpClient and Retrofit, so the base URLs and the token are read anew each time.
 */
package com.telrotra.library_network

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.telrotra.library_network.utils.WifiShareSetting
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class NetWorkManager {
    /**
     * Set only by initContext. The header interceptor force-unwraps it, so a request sent before
     * that call throws a NullPointerException.
     */
    private var context: Context? = null
    /**
     * Returns an API proxy bound to the customer base URL. Repeated calls build a new client,
     * connection pool and converter each time.
     */
    fun getCustomerRetrofit():WifiApiInterface{
        return initCustomerServiceRetrofit(initOkHttp()).create(WifiApiInterface::class.java)
    }
    fun getManageRetrofit():WifiApiInterface{
        return initManageServiceRetrofit(initOkHttp()).create(WifiApiInterface::class.java)
    }
    fun getPrivaraRetrofit():WifiApiInterface{
        return initTadainServiceRetrofit(initOkHttp()).create(WifiApiInterface::class.java)
    }

    private fun initManageServiceRetrofit(client: OkHttpClient):Retrofit{
        val gson: Gson = GsonBuilder()
            .create()
        val retrofit = Retrofit.Builder()
            .client(client)
            .baseUrl(WifiApi.BASE_MANAGE_URL)
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
        return retrofit
    }
    private fun initTadainServiceRetrofit(client: OkHttpClient):Retrofit{
        val gson: Gson = GsonBuilder()
            .create()
        val retrofit = Retrofit.Builder()
            .client(client)
            .baseUrl(WifiApi.BASE_PRIVARA_URL)
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
        return retrofit
    }

    fun initContext(context: Context){
        this.context = context
    }
    private fun initCustomerServiceRetrofit(client: OkHttpClient):Retrofit{
        val gson: Gson = GsonBuilder()
            .create()
        val retrofit = Retrofit.Builder()
            .client(client)
            .baseUrl(WifiApi.BASE_CUSTOMER_URL)
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
        return retrofit
    }

    /**
     * Interceptors run in the order they are added. The header interceptor fills in headers before
     * the logging interceptor records the request, so the log shows the final header set.
     */
    private fun initOkHttp(): OkHttpClient{
        return OkHttpClient().newBuilder()
            .addInterceptor(getHeaderInterceptor())
            .readTimeout(WifiApi.DEFAULT_TIME,TimeUnit.MILLISECONDS)
            .connectTimeout(WifiApi.DEFAULT_TIME,TimeUnit.MILLISECONDS)
            .writeTimeout(WifiApi.DEFAULT_TIME,TimeUnit.MILLISECONDS)
            .addInterceptor(getInterceptor())
            .retryOnConnectionFailure(true)
            .build()
    }

    private fun getInterceptor(): Interceptor {
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        // keep the session token out of the request log
        loggingInterceptor.redactHeader("token")
        return loggingInterceptor
    }
    private fun getHeaderInterceptor(): Interceptor{
        return Interceptor {
            var request = it.request()
            // addHeader appends a Connection value next to any existing one, while header replaces
            // any value of the same name already on the request.
            request = request.newBuilder()
                .addHeader("Connection", "keep-alive")
                .header("Accept", "application/json;charset=UTF-8")
                .header("Content-Type","application/json")
                .header("App-Version", getVersionName(context!!) ?: "")
                .header("Sys-Type", "android")
                .header("Sys-Version", Build.VERSION.RELEASE)
                .header("token", context?.let { WifiShareSetting(it).wifiToken?:"" }?:"")
                .build()
            return@Interceptor it.proceed(request)
        }
    }
    /**
     * Returns null when the package lookup fails, and the interceptor then sends an empty
     * App-Version header.
     */
    fun getVersionName(context: Context) : String? {
        var versionName:String? = null
        val packageManager: PackageManager = context.packageManager
        try {
            versionName = packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return versionName
    }
    companion object{
        /**
         * Created on first access under a lock, so all threads share one instance and its context.
         */
        val instance : NetWorkManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            NetWorkManager()
        }
    }
}
