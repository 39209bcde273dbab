/*
 * Function forms of the shopping part's services, as most callers import them.
 */
package com.dorvavel.lib_network

fun getApiService(): ApiUrl = apiService

fun getCustomerService(): CustomerApiUrl = customerService
