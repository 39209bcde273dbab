/*
 * Holds per-platform sales summary figures: each platform prefix (tb, jd, wph, pdd, mt, elm) owns
 * an order count, an estimated income and a sales volume.
 */
package com.dorvavel.lib_network.bean

import java.io.Serializable

/**
 * Every field defaults to null, so an absent platform reads as null rather than zero; income and
 * volume are strings and must be parsed before any arithmetic. Serializable lets instances go
 * wherever java.io.Serializable is required.
 */
data class MaterialSelectionData(
    // 淘宝
    var tbOrders: Int? = null,
    var tbEstimatedIncome: String? = null,
    var tbSalesVolume: String? = null,

    // 京东
    var jdOrders: Int? = null,
    var jdEstimatedIncome: String? = null,
    var jdSalesVolume: String? = null,

    // 唯品会
    var wphOrders: Int? = null,
    var wphEstimatedIncome: String? = null,
    var wphSalesVolume: String? = null,

    // 拼多多
    var pddOrders: Int? = null,
    var pddEstimatedIncome: String? = null,
    var pddSalesVolume: String? = null,

    // 美团
    var mtOrders: Int? = null,
    var mtEstimatedIncome: String? = null,
    var mtSalesVolume: String? = null,

    // 饿了么
    var elmOrders: Int? = null,
    var elmEstimatedIncome: String? = null,
    var elmSalesVolume: String? = null
) : Serializable
