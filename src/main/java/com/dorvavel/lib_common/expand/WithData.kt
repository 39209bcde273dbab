package com.dorvavel.lib_common.expand

/**
 * <当但状态为true可以获取数据
 */
class WithData<T>(val data :T) :BooleanExp<T>(false)
