/*
 * Holds an Int image value with a title string as one data-class value.
 */
package com.dorvavel.lib_network.bean

data class MenuBean(
        var img: Int,
        var title: String
)
