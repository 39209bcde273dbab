/*
 * Gson-mapped time slot entry: time text, selection flag and integer status code.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

data class DDQTimeBean(

    @SerializedName("isChecked")
    var isChecked: Boolean,
    @SerializedName("ddqTime")
    var ddqTime: String,
    @SerializedName("status")
    var status: Int
)
