package com.dorvavel.lib_network

/**
 * The shopping part's customer service (user, account and money calls), on Constants.BASE_URL
 * beside ApiUrl.
 */
interface CustomerApiUrl {
}
