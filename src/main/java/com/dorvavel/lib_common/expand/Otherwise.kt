package com.dorvavel.lib_common.expand

/**
 * <否则其实就是扩展
 */
object Otherwise :BooleanExp<Nothing>(true)
