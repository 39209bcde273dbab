/*
 * Stateless helpers that turn server strings into display text for times, counts, distances,
 * prices and status labels.
 */
package com.privara.customer.common

import com.dorvavel.lib_common.utils.DateConvertUtils

import java.math.RoundingMode
import java.text.DecimalFormat

object Convert {

    fun DateToHm(date:String):String{
        var parseServerTime = DateConvertUtils.parseServerTime(date)
        return DateConvertUtils.getHM(parseServerTime)

    }
    fun numUtils(nums:String?="0"):String{
        var a:String=nums ?: "0"
        if(nums != null&&nums!="null"){

            // Expects an integer string, since toInt throws on anything else. Counts above 10000
            // become whole ten-thousands by integer division, so 25999 gives "2万", while 10000
            // itself stays "10000".
            if(nums.toInt()>10000){
                a= (nums.toInt()/10000).toString()+"万"
            }

        }else{
            a="0"
        }
        return a
    }
    fun distanceUtils(nums:String?="0"):String{
        var a:String=nums ?: "0"
        if(nums != null&&nums!="null"){

            // Values above 1000 are divided by 1000 and keep two decimals, rounded down: 1234.567
            // gives "1.23k" and 1500 gives "1.5k", while 1000 stays as it is.
            if(nums.toDouble()>1000){
                val df = DecimalFormat("##.##")

                df.roundingMode = RoundingMode.DOWN
                a= df.format(nums.toDouble()/1000).toString()+"k"
            }

        }else{
            a="0"
        }
        return a
    }

    /**
     * Up to two decimals, rounded down: "12.345" gives "12.34"; no amount (yet) gives "0".
     */
    fun toYuan(price: String?):String {
        val a: Double = price?.toDoubleOrNull() ?: 0.0
        // The ## pattern drops trailing zeros, so 3.50 gives "3.5" and 3.0 gives "3".
        var df: DecimalFormat = DecimalFormat("##.##")

        df.roundingMode = RoundingMode.DOWN;
        return df.format(a)
    }

    fun isRush(status: Int): String {
        var a=""
        // Any status other than 0, 1 or 2, negatives included, falls to the last label.
        when(status){
            0-> a="已开抢"
            1-> a="当前场次"
            2-> a="预告场次"
            else -> a="未开抢"
        }

        return a
    }

    /** Whole yuan, rounded down: "20.5" gives "20"; null gives "0". */
    fun toIntYuan(price: String?): String = (price?.toDoubleOrNull() ?: 0.0).toLong().toString()

    /** The free-order log's type label as its numSource: 0 all, 1 new user's order, 2 expired red packet, 3 coupon taken. */
    fun zeroType(type: String): Int = listOf("全部", "新增-新用户下单", "新增-红包已过期", "扣除-领券").indexOf(type).coerceAtLeast(0)
}
