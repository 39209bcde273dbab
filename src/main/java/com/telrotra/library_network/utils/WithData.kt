/*
 * Carries a value of any type together with a BooleanExp built from false.
 */
package com.telrotra.library_network.utils

class WithData<T>(val data :T) :BooleanExp<T>(false)
