/*
 * Carries one page of a list result: paging counters that default to zero, and a nullable item
 * list.
 */
package com.telrotra.library_network.response

data class WifiBaseListResponse<T>(
        val limit: Int = 0,
        val pageIndex: Int = 0,
        val pageSize: Int = 0,
        val resultNumber: Int = 0,
        val total: Int = 0,
        val totalPages: Int = 0,
        val list: MutableList<T>? = null
)
