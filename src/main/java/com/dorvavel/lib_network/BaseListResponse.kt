/*
 * Paged payload: the paging counters default to zero and the item list to null.
 */
package com.dorvavel.lib_network

data class BaseListResponse<T>(
    val limit: Int = 0,
    val pageIndex: Int = 0,
    val pageSize: Int = 0,
    val resultNumber: Int = 0,
    val total: Int = 0,
    val totalPages: Int = 0,
    val list: MutableList<T>? = null
)
