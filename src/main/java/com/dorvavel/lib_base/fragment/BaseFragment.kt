/*
 * The shopping part's name for the wifi part's fragment base; both names are one class.
 */
package com.dorvavel.lib_base.fragment

typealias BaseFragment = com.galleno.lib_base.fragment.WifiBaseFragment
