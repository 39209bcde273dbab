package com.dorvavel.lib_network

/**
 * Built once on first access; the synchronized lazy makes other threads wait rather than create a
 * second instance.
 */
val apiService: ApiUrl by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    //这里拿到的是Retrofit创建好的网络请求接口实例
    NetWorkManager.INSTANCE.retrofit
}
