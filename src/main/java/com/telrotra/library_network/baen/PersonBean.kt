/*
 * One sub-user (agent) in the agent picker, parsed by Gson from the sub-user list; the picker fills
 * pinYin and firstPinYin itself before sorting by letter.
 */
package com.telrotra.library_network.baen

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so both the no-argument form (a fresh bean the picker fills) and the
 * five-argument form `PersonBean(id, name, time, pinYin, firstPinYin)` exist.
 */
data class PersonBean(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("time")
    var time: String? = null,
    @SerializedName("pinYin")
    var pinYin: String? = null,
    @SerializedName("firstPinYin")
    var firstPinYin: String? = null
)
