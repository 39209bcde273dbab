/*
 * The shopping part's name for the wifi part's event class, with the same type parameter.
 */
package com.dorvavel.lib_base.event

typealias SingleLiveEvent<T> = com.galleno.lib_base.event.WifiSingleLiveEvent<T>
