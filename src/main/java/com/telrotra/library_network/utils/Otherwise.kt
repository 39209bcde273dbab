/*
 * Singleton meaning the guarded block was skipped, so otherwise's block runs.
 */
package com.telrotra.library_network.utils

object Otherwise : BooleanExp<Nothing>(true)
