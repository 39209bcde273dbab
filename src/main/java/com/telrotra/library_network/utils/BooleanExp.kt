/*
 * Sealed base for the yes/no/otherwise chain, carrying one boolean flag.
 */
package com.telrotra.library_network.utils

sealed class BooleanExp<out T>(val boolean: Boolean)
