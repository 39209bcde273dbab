/*
 * Carries direct-login fields: phone, openId and unionId for identity, veriCode and verifyToken
 * for checking, nickname and portraitUrl for the profile, plus invite code, login IP and login
 * type, all mapped to JSON through Gson.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

/**
 * All properties default to null, so an instance can be built with only the fields it needs. The
 * SerializedName values keep the JSON keys fixed even if the properties are renamed.
 */
data class DirectLoginData(
    /**
     * 邀请码
     */
    @SerializedName("inviteCode")
    var inviteCode: String? = null,
    /**
     * 登录Ip
     */
    @SerializedName("loginIp")
    var loginIp: String? = null,
    /**
     * 登录类型
     */
    @SerializedName("loginType")
    var loginType: Int? = null,
    /**
     * 用户open_id
     */
    @SerializedName("openId")
    var openId: String? = null,
    /**
     * 手机号
     */
    @SerializedName("phone")
    var phone: String? = null,
    /**
     * 开放平台统一ID
     */
    @SerializedName("unionId")
    var unionId: String? = null,
    /**
     * 验证码
     */
    @SerializedName("veriCode")
    var veriCode: String? = null,
    /**
     * 校验token
     */
    @SerializedName("verifyToken")
    var verifyToken: String? = null,
    /**
     * 昵称
     */
    @SerializedName("nickname")
    var nickname: String? = null,
    /**
     * 头像地址
     */
    @SerializedName("portraitUrl")
    var portraitUrl: String? = null,
)
