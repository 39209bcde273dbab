/*
 * Holds the timeout, the string result codes, the integer request codes and the API and web page
 * addresses; the address vars are filled in by init when the object is first accessed.
 */
package com.dorvavel.lib_network

object Constants {

    // 超时时间
    const val DEFAULT_TIME = 60000L
    // 微信APPID
    const val WX_APP_ID = "WX_APP_ID_PLACEHOLDER"
    //请求参数
    const val REQUEST_SUCCESS = "000000"
    const val REQUEST_FAIL = "999999"
    const val REQUEST_INVALID = "508021"
    const val REQUEST_REFRESH = 256
    const val REQUEST_CHOOSE_LOCATION = 2
    const val REQUEST_CHOOSE_PHOTO = 0x51
    const val REQUEST_TAKE_PHOTO = 0x52



    // 域名
    const val BASE = "https://shop.example/"

    // 接口域名
    var BASE_URL = ""
    //跳转H5地址
    var WEB_URL = ""
        private set
    var SHARE_URL = ""
        private set
    var NOTICE_URL = ""
        private set
    var HELP_URL = ""
        private set
    var GOUP_AGREEN_URL =""
        private set
    var RECEIPT_URL =""
        private set

    /**
     * WEB_URL is assigned before SHARE_URL, NOTICE_URL and RECEIPT_URL because they append to it;
     * moved below them, those three would start from an empty string.
     */
    init {
        BASE_URL = "https://shop.example/api/purchase/"
        WEB_URL = "https://shop.example/h5/index.html#/"
        SHARE_URL = "${WEB_URL}pages/flowPath/flowPath"//流程分享页
        NOTICE_URL = "${WEB_URL}pages/noticeDetails/noticeDetails?"//通知详情页
        HELP_URL = "https://shop.example/h5/#/pages/help/help?"//帮助中心
        GOUP_AGREEN_URL = "https://shop.example/h5/#/pageSub/appGroupBusinessAgreeMement/appGroupBusinessAgreeMement" //加盟协议地址
        RECEIPT_URL = "${WEB_URL}?"
    }
}
