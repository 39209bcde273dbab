package com.privara.customer.common

import com.dorvavel.lib_common.widget.RadiusImageView

/** The image view with rounded corners, under the name the new "mine" screen uses. */
typealias RoundCornerImageView = RadiusImageView
