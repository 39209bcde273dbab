/*
 * Gson-mapped reply carrying a purchase code to copy, its completion prompt, coupon validity and
 * sold-out flag.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

/**
 * Only code is declared nullable, yet Gson still leaves other absent keys null.
 */
data class GenerateTpwdBean(
//───┬─生成淘口令购买
//   ├─code：错误码
    @SerializedName("code") var code: String?,
//   ├─copyCode：口令
    @SerializedName("copyCode") var copyCode: String,
//   ├─copySuccess：下单完成提示语
    @SerializedName("copySuccess") var copySuccess: String,
//   ├─couponUseDate：有效期
    @SerializedName("couponUseDate") var couponUseDate: String,
//   └─goodsSoldOut：商品是否已经售空
    @SerializedName("goodsSoldOut") var goodsSoldOut: Boolean,
//───┴─生成淘口令购买
)
