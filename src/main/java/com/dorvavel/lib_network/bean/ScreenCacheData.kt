/*
 * Holds four optional Int settings, null by default, and supports Java serialization.
 */
package com.dorvavel.lib_network.bean

import java.io.Serializable

data class ScreenCacheData(
    var platformTypeEnum: Int? = null,
    var sortNameField: Int? = null,
    var sortType: Int? = null,
    var isIgnoreNoCouponGoods: Int? = null
) : Serializable
