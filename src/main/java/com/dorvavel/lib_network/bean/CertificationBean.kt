/*
 * Carries the identity number and user name used for certification.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

data class CertificationBean(

    @SerializedName("idNo")
    var idNo: String,

    @SerializedName("userName")
    var userName: String
)
