/*
 * Converts a string to uppercase pinyin without tones. Each character in the matched CJK range is
 * replaced by its first reading, and every other character is copied unchanged.
 */
package com.ixlenex.customer.wifiUtils

import com.apkfuns.logutils.LogUtils

import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination

class PinyinUtils {

    companion object {

        fun getPingYin(inputString: String?): String {
            val format = HanyuPinyinOutputFormat()
            format.caseType = HanyuPinyinCaseType.UPPERCASE
            format.toneType = HanyuPinyinToneType.WITHOUT_TONE
            format.vCharType = HanyuPinyinVCharType.WITH_V

            // A null input throws here, before any conversion starts.
            val input = inputString!!.toCharArray()
            var output = ""

            try {
                for (curchar in input) {
                    // Each character is tested on its own against the range, so mixed text such as
                    // "A张" becomes "AZHANG".
                    if (java.lang.Character.toString(curchar).matches(Regex("^[\\u4E00-\\u9FA5]+$")))
                    // 如果字符是中文,则将中文转为汉语拼音
                    {
                        val temp = PinyinHelper.toHanyuPinyinStringArray(curchar, format)
                        // Only the first reading of a character that has several readings is kept.
                        output += temp[0]
                    } else {
                        // 如果字符不是中文,则不转换
                        output += java.lang.Character.toString(curchar)
                    }
                }
            } catch (e: BadHanyuPinyinOutputFormatCombination) {
                // On a format-combination error, the characters converted so far are returned.
                e.printStackTrace()
                LogUtils.e(Unit)
            }

            return output
        }

    }
}
