/*
 * Lets a Boolean choose between two lazily run blocks. yes, no and invoke run their block only on
 * the matching value and wrap the result in WithData; on the other value they return Otherwise.
 * otherwise then either runs its fallback block or unwraps the stored data.
 */
package com.telrotra.library_network.utils

inline fun <T> Boolean.yes(block: () -> T): BooleanExp<T> = when (this) {
    true -> WithData(block.invoke())
    false -> Otherwise
}

inline fun <T> Boolean.no(block: () -> T): BooleanExp<T> = when (this) {
    true -> Otherwise
    false -> WithData(block.invoke())
}

@Throws(IllegalAccessException::class)
inline fun <T> BooleanExp<T>.otherwise(block: () -> T): T = when (this) {
    is Otherwise -> block.invoke()
    is WithData -> this.data
    else -> {
        throw IllegalAccessException()
    }
}


operator fun <T> Boolean.invoke(block: () -> T): BooleanExp<T> = when (this) {
    true -> WithData(block.invoke())
    false -> Otherwise
}
