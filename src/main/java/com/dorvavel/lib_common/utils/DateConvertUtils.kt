/*
 * Dates as the servers send them ("yyyy-MM-dd HH:mm:ss") and as the screens show them.
 */
package com.dorvavel.lib_common.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateConvertUtils {

    fun parseServerTime(time: String): Date =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time)!!

    fun getHM(date: Date): String = SimpleDateFormat("HH:mm", Locale.CHINA).format(date)

    /** The current time in milliseconds. */
    fun dateToStamp(): Long = System.currentTimeMillis()
}
