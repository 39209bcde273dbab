package com.dorvavel.lib_common.utils

import com.telrotra.library_network.utils.WifiDensityUtil

/** The shopping part's name for WifiDensityUtil. */
typealias DensityUtil = WifiDensityUtil
