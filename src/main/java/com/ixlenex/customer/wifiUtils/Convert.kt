package com.ixlenex.customer.wifiUtils

import java.math.RoundingMode
import java.text.DecimalFormat

class Convert {

    companion object {

        @JvmName("toYuanOf")
        fun String?.toYuan(): String = toYuan(this)

        fun toYuan( price: String? ):String {
            var price1= 0.0
            if(!price.isNullOrEmpty() && price != "null"){
                price1 = price.toDouble()
            }
            val df1 = DecimalFormat("##.##")
            // Truncates to two decimals: "12.349" gives 12.34 and "12.0" gives 12.
            df1.roundingMode = RoundingMode.DOWN
            return df1.format(price1)
        }

        fun toIntYuan( price: String? ): String {
            var price1= 0.0
            if(!price.isNullOrEmpty() && price != "null"){
                price1 = price.toDouble()
            }
            val df1 = DecimalFormat("##")
            // Rounds away from zero to a whole number: "12.01" gives 13.
            df1.roundingMode = RoundingMode.UP
            return df1.format(price1)
        }
    }
}
