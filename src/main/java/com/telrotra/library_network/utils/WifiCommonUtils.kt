/*
 * Gathers Android helpers for copying text to the clipboard, filtering input characters, masking
 * phone and card numbers, comparing and diffing date strings, reading an image's size over HTTP,
 * hiding the soft keyboard and checking code length. The only shared state is lastClickTime, which
 * isFastClick reads and overwrites on every call, so all callers of this object share one click
 * timer.
 */
package com.telrotra.library_network.utils

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.util.Log
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.regex.Matcher
import java.util.regex.Pattern

object WifiCommonUtils {

    // 复制
    fun copyMethod(context: Context, content: String?) {
        val cmb: ClipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip label is fixed as deviceId, whatever content holds.
        cmb.setPrimaryClip(ClipData.newPlainText("deviceId", content))
        WifiToastUtil.showLongToastCenter(context, "复制成功")
    }

    // 复制
    fun copyMethodNoToast(context: Context, content: String?) {
        val cmb: ClipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cmb.setPrimaryClip(ClipData.newPlainText("deviceId", content))
    }

    // 过滤非法字符
    fun filter(str: String): String {
        val java1 = str.trim { it <= ' ' }
        var str1 = java1.toString()
        // Input that is empty, or holds only whitespace or control characters, is returned
        // unchanged instead of filtered.
        if (str1.isEmpty()) {
            return str
        }
        // Keeps only CJK ideographs, word characters and the listed punctuation; everything else,
        // spaces included, is dropped, so "a b?" becomes "ab".
        var p: Pattern = Pattern.compile("[\u4E00-\u9FA5]|[\\w]|[,.，。@#￥*！：!~\$]")
        var m: Matcher = p.matcher(str)
        var sb = StringBuffer()
        while (m.find()) {
            sb.append(m.group())
        }
        return sb.toString()
    }

    // 获取图片的宽高
    fun getImgWH(urls: String?): IntArray {
        // Downloads and decodes the whole image synchronously just to read its size, so this must
        // run off the main thread, where Android rejects network calls.
        val url: URL = URL(urls)
        val connection: HttpURLConnection = url.openConnection() as HttpURLConnection
        connection.doInput = true

        val wh: IntArray
        try {
            connection.connect()
            val `is`: InputStream = connection.inputStream
            try {
                val bitmap: Bitmap = BitmapFactory.decodeStream(`is`) ?: throw IOException("not an image")
                val width = bitmap.width
                val height = bitmap.height
                wh = intArrayOf(width, height)
                // Only the size is needed, so the bitmap is freed before [width, height] is returned.
                bitmap.recycle()
            } finally {
                `is`.close()
            }
        } finally {
            connection.disconnect()
        }

        Log.e("sdf", "" + wh[1])
        return wh

    }

    // 隐藏键盘
    fun hideKeyboard(context: Activity) {
        val imm: InputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(context.window.decorView.windowToken, 0)
    }

    // 手机号隐藏中间的
    fun HideMobile(mobile: String?): String {
        var tel: StringBuilder = StringBuilder();
        // Input of 6 characters or fewer gives an empty string; longer input has indexes 3 to 6
        // masked, e.g. 13812345678 becomes 138****5678.
        if (mobile != null && mobile.length > 6) {
            for (i in 0 until mobile.length) {
                var c = mobile[i]
                if (i in 3..6) {
                    tel.append('*')
                } else {
                    tel.append(c)
                }
            }
        }
        return tel.toString()
    }

    fun HideBank(bank: String): String {
        var tel: StringBuilder = StringBuilder();
        // Short input again gives an empty string; every index up to length-4 is masked, so only
        // the last three characters show, e.g. 1234567890 becomes *******890.
        if (!TextUtils.isEmpty(bank) && bank.length > 6) {
            for (i in 0 until bank.length) {
                var c = bank[i]
                if (i <= bank.length - 4) {
                    tel.append('*')
                } else {
                    tel.append(c)
                }
            }
        }
        return tel.toString()
    }

    /**
     * Returns 1 if the first date is later, -1 if earlier and 0 if equal; unparseable or null
     * dates also give 0, because result starts at 0 and the exception is swallowed.
     */
    fun compareDate(dateStr1: String?, dateStr2: String?, format: String?): Int {
        var result: Int = 0
        var formatter: DateFormat = SimpleDateFormat(format);
        try {
            var dt1 = formatter.parse(dateStr1)
            var dt2 = formatter.parse(dateStr2)
            if (dt1.time > dt2.time) {
                println("dt1 在dt2前")
                result = 1
            } else if (dt1.time < dt2.time) {
                println("dt1在dt2后")
                result = -1
            } else {
                result = 0
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    fun dateDiff(startTime: String?, endTime: String?, format: String?): Long {
        // 按照传入的格式生成一个simpledateformate对象
        val sd = SimpleDateFormat(format)
        // Only the last 60 is a Long; the product is 86,400,000 ms, well within range.
        var nd = 1000 * 24 * 60 * 60.toLong()// 一天的毫秒数
        var diff: Long;
        var day: Long = 0
        try {
            // 获得两个时间的毫秒时间差异
            diff = sd.parse(endTime).time - sd.parse(startTime).time
            // 计算差多少天
            day = diff / nd
            var sb = StringBuilder();
            sb.append("时间相差：").append(day).append("天").append(diff % nd / (60 * 60 * 1000)).append("小时").append(diff % nd % (60 * 60 * 1000) / (60 * 1000)).append("分钟").append((diff % nd % (60 * 60 * 1000) % (60 * 1000)) / 1000).append("秒。");
            println(sb.toString())
        } catch (e: ParseException) {
            e.printStackTrace()
            return 0
        }
        // One or more whole days are returned as is; a gap under a day, even a small negative one,
        // counts as 1; a full day or more backwards gives -1.
        return if (day >= 1) day else if (day == 0.toLong()) 1 else -1
    }

    /**
     * Returns false at the first view that fails and true if all pass or none are given.
     */
    fun stringFilter(vararg str: TextView): Boolean {

        // 清除掉特殊字符
        var regEx: String = "[^a-zA-Z0-9\u4e00-\u9fa5\\-()_–（）><*]";
        var p: Pattern = Pattern.compile(regEx);
        for (s in str) {
            var matcher: Matcher = p.matcher(s.text.toString())
            var old = s.text.toString()
            // Stripping disallowed characters and trimming must leave the text unchanged, so " ab"
            // and "a!b" fail while "a-b" and empty text pass.
            var new = matcher.replaceAll("").trim { it <= ' ' }
            if (old != new) {
                return false
            }
        }
        return true
    }

    /**
     * Same rule as stringFilter, applied to one string.
     */
    fun stringFilters(str: String): Boolean {

        // 清除掉特殊字符
        var regEx: String = "[^a-zA-Z0-9\u4e00-\u9fa5\\-()_–（）><*]";
        var p: Pattern = Pattern.compile(regEx);
        var matcher: Matcher = p.matcher(str)
        var old = str
        var new = matcher.replaceAll("").trim { it <= ' ' }
        if (old != new) {
            return false
        }
        return true
    }

    fun verifyCode(tv: TextView): Boolean {
        // Accepts 4 to 6 characters of any kind; otherwise shows a toast before returning false.
        if (tv.text.toString().length >= 4 && tv.text.toString().length <= 6) {
            return true
        } else {
            WifiToastUtil.showLongToastCenter(tv.context, "验证码格式错误")
            return false
        }
    }

    private var lastClickTime: Long = 0

    private val MIN_CLICK_DELAY_TIME = 800

    /**
     * Returns true when at least 800 ms have passed since the previous call and false for a
     * quicker repeat; the first call is true because lastClickTime starts at 0, and every call
     * resets the timer.
     */
    fun isFastClick(): Boolean {
        var flag = false
        val curClickTime = System.currentTimeMillis()
        if (curClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            flag = true
        }
        lastClickTime = curClickTime
        return flag
    }
}
