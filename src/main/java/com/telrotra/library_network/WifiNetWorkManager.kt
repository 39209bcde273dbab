package com.telrotra.library_network

val privaraService: WifiApiInterface by lazy(
    LazyThreadSafetyMode.SYNCHRONIZED) {
    NetWorkManager.getInstance().getPrivaraRetrofit()
}

val customerService: WifiApiInterface by lazy(
    LazyThreadSafetyMode.SYNCHRONIZED) {
    NetWorkManager.getInstance().getCustomerRetrofit()
}

val manageService: WifiApiInterface by lazy(
    LazyThreadSafetyMode.SYNCHRONIZED) {
    NetWorkManager.getInstance().getManageRetrofit()
}
