/*
 * Gson-mapped module wrapper whose untyped data payload is read according to moduleId, matched
 * against the companion constants.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

data class HomeMenuData(
    @SerializedName("data")
    var data: Any,
    @SerializedName("moduleId")
    var moduleId: Int,
    @SerializedName("moduleName")
    var moduleName: String
){
    // Module type ids carried in moduleId
    companion object {
        const val TOP_BANNER: Int = 1
        const val FUNCTION_MENU: Int = 2
        const val TIME_LIMIT_ACTIVITY: Int = 3
        const val MIDDLE_BANNER: Int = 4
        const val ADVERTISEMENT: Int  = 5
        const val Error: Int = -1
        /**
         * The ids are not contiguous. 7 has no constant, and Error is -1.
         */
        const val QUEUE_ACTIVITY: Int  = 6
        const val HOT_SALE_ACTIVITY: Int  = 8
    }
}
