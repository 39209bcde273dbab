/*
 * Holds the user record returned by a login response, which Gson builds from JSON by matching each
 * key named in @SerializedName to the property beside it. Every property is nullable, so a key
 * missing from the JSON leaves its property null, and callers must null-check each field before
 * use. The data class gives value equality, copy and toString over all 28 properties. Because each
 * property is a var, later code can change a parsed instance in place.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

/**
 * The first 23 properties have no defaults, so Kotlin code building this by hand must pass every
 * one of them. The last five default to null and may be left out; three of these are Int and the
 * rest are String.
 */
data class LoginBean(


    @SerializedName("autonymStatus" ) var autonymStatus : String?,
    @SerializedName("birthday"      ) var birthday      : String?,
    @SerializedName("createTime"    ) var createTime    : String?,
    @SerializedName("delFlag"       ) var delFlag       : String?,
    @SerializedName("id"            ) var id            : String?,
    @SerializedName("idCardFrontUrl") var idCardFrontUrl: String?,
    @SerializedName("idCardRearUrl" ) var idCardRearUrl : String?,
    @SerializedName("lastLoginIp"   ) var lastLoginIp   : String?,
    @SerializedName("lastLoginTime" ) var lastLoginTime : String?,
    @SerializedName("liveAddr"      ) var liveAddr      : String?,
    @SerializedName("nickname"      ) var nickname      : String?,
    @SerializedName("openId"        ) var openId        : String?,
    @SerializedName("phone"         ) var phone         : String?,
    @SerializedName("portraitUrl"   ) var portraitUrl   : String?,
    @SerializedName("realName"      ) var realName      : String?,
    @SerializedName("sex"           ) var sex           : String?,
    @SerializedName("sourceId"      ) var sourceId      : String?,
    @SerializedName("sourceType"    ) var sourceType    : String?,
    @SerializedName("token"         ) var token         : String?,
    @SerializedName("updateTime"    ) var updateTime    : String?,
    @SerializedName("userNo"        ) var userNo        : String?,
    @SerializedName("userType"      ) var userType      : String?,
    @SerializedName("workbenchAuthority") var workbenchAuthority: String?,
    @SerializedName("bindThirdPlatform") var bindThirdPlatform: Int? = null,
    @SerializedName("isBindParent"  ) var isBindParent  : Int? = null,
    @SerializedName("unionId"       ) var unionId       : String? = null,
    @SerializedName("avatarUrl"     ) var avatarUrl     : String? = null,
    @SerializedName("memberLevel"   ) var memberLevel   : Int? = null)
