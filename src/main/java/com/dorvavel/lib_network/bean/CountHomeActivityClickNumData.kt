/*
 * Pairs an activity id with its hit count for JSON exchange.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

class CountHomeActivityClickNumData {
    @SerializedName("id")
    var id : Long ?= null
    /**
     * hits starts at zero, while id starts as null.
     */
    @SerializedName("hits")
    var hits :Int ?= 0
}
