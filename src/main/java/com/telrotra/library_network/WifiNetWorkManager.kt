/*
 * Holds three lazily built WifiApiInterface instances, one per NetWorkManager getter; each is
 * created once, on first access, under a lock.
 */
package com.telrotra.library_network

val privaraService: WifiApiInterface by lazy(
    LazyThreadSafetyMode.SYNCHRONIZED) {
    NetWorkManager.instance.getPrivaraRetrofit()
}

val customerService: WifiApiInterface by lazy(
    LazyThreadSafetyMode.SYNCHRONIZED) {
    NetWorkManager.instance.getCustomerRetrofit()
}

val manageService: WifiApiInterface by lazy(
    LazyThreadSafetyMode.SYNCHRONIZED) {
    NetWorkManager.instance.getManageRetrofit()
}
