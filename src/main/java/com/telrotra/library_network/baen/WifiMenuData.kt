/*
 * One menu entry: an Int icon and text, both defaulting to null.
 */
package com.telrotra.library_network.baen

class WifiMenuData(
    var icon: Int? = null,
    var context: String? = null
)
