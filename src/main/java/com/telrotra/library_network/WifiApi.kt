/*
 * Holds the backend and web page addresses, timeout and response codes used across the app.
 * NetWorkManager reads the three BASE_*_URL values whenever it builds a Retrofit.
 */
package com.telrotra.library_network

object WifiApi {
    const val GALLENO = "https://api.demo-host.example"
    const val PRIVARA_BASE = "https://portal.demo-host.example/"
    const val WEB_URL = "https://portal.demo-host.example//app/h5/#/"
    const val WX_APP_ID = "YOUR_WX_APP_ID"
    /**
     * Declared var, so it can be reassigned at runtime. A new value takes effect on the next
     * Retrofit built, since NetWorkManager builds a new one per call.
     */
    var BASE_MANAGE_URL = "${GALLENO}/api/manage/"
    var BASE_CUSTOMER_URL = "${GALLENO}/api/customer/"
    /**
     * PRIVARA_BASE already ends in a slash while GALLENO does not, so only the other two
     * templates add one. Each result ends in a slash, as Retrofit base URLs require.
     */
    var BASE_PRIVARA_URL = "${PRIVARA_BASE}api/customer/"
    const val DEFAULT_TIME = 60000L
    const val REQUEST_INVALID = "508021"
    //请求成功
    const val REQUEST_SUCCESS = "000000"
    //请求失败
    const val REQUEST_FAIL = "999999"



    /** 经纪人协议  **/
    const val economicsAgreement = "${WEB_URL}partnerAgreement"
    /** 服务协议  **/
    const val userAgreement = "${WEB_URL}userAgreement"
    /** 隐私政策  **/
    const val privacyAgreement = "${WEB_URL}privacyAgreement"
    /** 支付联系人服务协议 **/
    const val payConnect = "${WEB_URL}payConnect"
    /** 标准码说明 **/
    const val wifiStandardCodeDescription = "${WEB_URL}wifiStandardCodeDescription"
    /** 激活码说明 **/
    const val wifiActivateCodeDescription = "${WEB_URL}wifiActivateCodeDescription"
    /** 绑定码说明 **/
    const val wifiBindCodeDescription = "${WEB_URL}wifiBindCodeDescription"
    /** wifi互联网日数据说明 **/
    const val wifidayDataDescription = "${WEB_URL}wifidayDataDescription"
    /** wifi互联网累计数据说明 **/
    const val wifiCumulativeDataDescription = "${WEB_URL}wifiCumulativeDataDescription"
    /** wifi商家累计数据说明 **/
    const val wifiBusinessesCumulativeDataDescription = "${WEB_URL}wifiBusinessesCumulativeDataDescription"

}
