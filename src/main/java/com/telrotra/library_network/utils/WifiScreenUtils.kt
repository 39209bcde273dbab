package com.telrotra.library_network.utils

/** The wifi part's name for ScreenUtils. */
typealias WifiScreenUtils = com.dorvavel.lib_common.utils.ScreenUtils
