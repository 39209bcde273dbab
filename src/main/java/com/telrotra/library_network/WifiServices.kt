/*
 * Function forms of the lazily built services of WifiNetWorkManager.kt, as most callers import them.
 */
package com.telrotra.library_network

fun getCustomerService(): WifiApiInterface = customerService

fun getManageService(): WifiApiInterface = manageService

fun getPrivaraService(): WifiApiInterface = privaraService
