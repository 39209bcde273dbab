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
    /** This month as the month picker shows it, e.g. 2024年05月. */
    fun getTodayMonthTimes(): String = SimpleDateFormat("yyyy年MM月", Locale.CHINA).format(Date())

    /** This month as the server takes it, e.g. 2024-05. */
    fun getTodayDateTimes(): String = SimpleDateFormat("yyyy-MM", Locale.CHINA).format(Date())
}
