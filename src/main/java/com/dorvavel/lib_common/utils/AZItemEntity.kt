package com.dorvavel.lib_common.utils

/**
 * One row of an A-Z grouped list: the value and the letter of the group it is shown under.
 */
class AZItemEntity<T : Any> {
    lateinit var value: T
    var sortLetters: String = ""
}
