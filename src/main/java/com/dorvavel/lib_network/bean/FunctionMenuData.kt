/*
 * Gson fills two DataData lists, one from the JSON key fixedMenu and one from slideMenu.
 */
package com.dorvavel.lib_network.bean

import com.google.gson.annotations.SerializedName

data class FunctionMenuData(
    @SerializedName("fixedMenu")
    var fixedMenuData: List<DataData>,
    @SerializedName("slideMenu")
    var slideMenuData: List<DataData>
)
