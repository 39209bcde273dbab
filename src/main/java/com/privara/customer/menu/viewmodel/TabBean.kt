/*
 * Holds one tab's code and display name, plus a checked flag that defaults to false.
 */
package com.privara.customer.menu.viewmodel

data class TabBean(var code: String, var name: String, var isChecked: Boolean? = false)
