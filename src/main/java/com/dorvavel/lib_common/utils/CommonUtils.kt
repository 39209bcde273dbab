/*
 * The shopping part's name for WifiCommonUtils; both names are one type.
 */
package com.dorvavel.lib_common.utils

typealias CommonUtils = com.telrotra.library_network.utils.WifiCommonUtils
