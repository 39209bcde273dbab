package com.telrotra.library_network.utils

/** The wifi part's name for ToastUtil. */
typealias WifiToastUtil = com.dorvavel.lib_common.utils.ToastUtil
