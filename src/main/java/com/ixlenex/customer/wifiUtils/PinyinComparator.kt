/*
 * Orders PersonBean entries by their uppercased firstPinYin and places names that start with A–Z
 * before all others.
 */
package com.ixlenex.customer.wifiUtils

import com.telrotra.library_network.baen.PersonBean

import java.util.Comparator
import java.util.Locale

class PinyinComparator : Comparator<PersonBean?> {
    override fun compare(
        lhs: PersonBean?,
        rhs: PersonBean?
    ): Int {
        // Both beans and their firstPinYin must be non-null and non-empty: the `!!` throws on null
        // and [0] throws on an empty string.
        val o1 = lhs?.firstPinYin!!.uppercase(Locale.getDefault())
        val char = o1[0]
        val o = rhs?.firstPinYin!!.uppercase(Locale.getDefault())
        val char2 = o[0]
        // 字母开头的排在前面，其余排在后面
        return if (char in 'A'..'Z') {
            if (char2 in 'A'..'Z') {
                if (lhs!!.firstPinYin!!.uppercase(Locale.getDefault()) < rhs!!.firstPinYin!!.uppercase(Locale.getDefault())) {
                    -1
                } else if (lhs.firstPinYin!!.uppercase(Locale.getDefault()) > rhs.firstPinYin!!.uppercase(Locale.getDefault())) 1 else 0
            } else {
                -1
            }
        } else {
            if (char2 in 'A'..'Z') 1 else o1.compareTo(o)
        }
    }
}
