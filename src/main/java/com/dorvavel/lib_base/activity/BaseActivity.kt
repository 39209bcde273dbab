/*
 * Lets the shopping part use the wifi part's screen base unchanged.
 */
package com.dorvavel.lib_base.activity

/**
 * Both names refer to one class, so any change to WifiBaseActivity reaches both parts.
 */
typealias BaseActivity = com.galleno.lib_base.activity.WifiBaseActivity
