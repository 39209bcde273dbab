/*
 * Groups String extensions that build new strings with a StringBuilder: repeating, joining with a
 * 、 separator, and masking characters with * for names, phone numbers, bank cards and ID numbers.
 * Since they are members of an object, callers bring them into scope with with(StringExp) or by
 * importing each one.
 */
package com.dorvavel.lib_common.expand

object StringExp {
    /**
     * 将字符串重复i次
     */
    fun String.multiply(i: Int): String {
        val builder = StringBuilder()
        // A zero or negative i gives an empty range and returns ""; "ab".multiply(3) gives
        // "ababab".
        for (index in 0 until i) {
            builder.append(this)
        }
        return builder.toString()
    }

    fun String.append(str: String): String {
        val builder = StringBuilder()
        if (str.isEmpty()) {
            builder.append(this)
        } else {
            // The argument comes first: "b".append("a") gives "a、b"; an empty argument returns the
            // receiver unchanged.
            builder.append(str).append("、").append(this)
        }
        return builder.toString()
    }

    /**
     * 字符串拼，加*，根据长度来添加*
     */
    fun String.hideName(): String {
        val builder = StringBuilder()
        if (this.isEmpty()) {
            builder.append(this)
        } else {
            for (i in this.indices) {
                // Keeps only the first character: "Alice" becomes "A****".
                if (i >= 1 && i < this.length) {
                    builder.append("*")
                } else {
                    builder.append(this[i])
                }
            }
        }
        return builder.toString()
    }

    /**
     * 字符串拼，加*，根据长度来添加*
     */
    fun String.hidePhone(): String {
        val builder = StringBuilder()
        if (this.isEmpty()) {
            builder.append(this)
        } else {
            for (i in this.indices) {
                // Keeps three leading and four trailing characters: "12345678901" (11 chars) masks
                // indices 3 to 6, giving "123****8901"; seven or fewer characters stay unmasked.
                if (i >= 3 && i < this.length - 4) {
                    builder.append("*")
                } else {
                    builder.append(this[i])
                }
            }
        }
        return builder.toString()
    }

    /**
     * 字符串拼，加*，根据长度来添加*
     */
    fun String.hideBank(): String {
        val builder = StringBuilder()
        if (this.isEmpty()) {
            builder.append(this)
        } else {
            for (i in this.indices) {
                // Since i >= 0 always holds, everything except the last four characters is masked:
                // "1234567890" becomes "******7890".
                if (i >= 0 && i < this.length - 4) {
                    builder.append("*")
                } else {
                    builder.append(this[i])
                }
            }
        }
        return builder.toString()
    }

    /**
     * 字符串拼，加*，根据长度来添加*
     */
    fun String.hideIdCard(): String {
        val builder = StringBuilder()
        if (this.isEmpty()) {
            builder.append(this)
        } else {
            for (i in this.indices) {
                // Keeps the first and last characters: "ABCDE" becomes "A***E"; two or fewer
                // characters stay as they are.
                if (i >= 1 && i < this.length - 1) {
                    builder.append("*")
                } else {
                    builder.append(this[i])
                }
            }
        }
        return builder.toString()
    }
}
