/*
 * Lets a Boolean pick a value as an expression: yes, no and invoke wrap the block's result in
 * WithData when their branch applies, or return the Otherwise singleton, and otherwise then
 * unwraps that data or runs its fallback block.
 */
package com.dorvavel.lib_common.expand

/**
 * <布尔型扩展
 */

sealed class BooleanExp<out T>(val boolean: Boolean)

inline fun <T> Boolean.yes(block: () -> T) =
    when (this) {
        true -> WithData(block())//当为真时把数据传入，
        else -> Otherwise//否则返回Otherwise这个单例对象
    }

/**
 * Mirror of yes: the block runs only when the receiver is false.
 */
inline fun <T> Boolean.no(block: () -> T) =
    when (this) {
        true -> Otherwise
        else -> WithData(block())
    }

inline infix fun <T> BooleanExp<T>.otherwise(block: () -> T): T =
    when (this) {
        is Otherwise -> block()//调用函数方法
        is WithData -> this.data//是WithData对象返回数据
        else -> throw IllegalAccessException()
    }


inline operator fun <T> Boolean.invoke(block: () -> T): BooleanExp<T> =
    if (this) WithData(block()) else Otherwise
