/*
 * The shopping part's name for the library's DividerItemDecoration, with no behaviour added.
 */
package com.dorvavel.lib_common.utils

typealias MyItemDecoration = androidx.recyclerview.widget.DividerItemDecoration
