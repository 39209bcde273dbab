/*
 * The month picker the report screens open from a date label: the picked month is written back to
 * that label as yyyy年MM月 (the screen listens to the label's text).
 */
package com.dorvavel.lib_common.dialog

import android.content.Context
import android.widget.TextView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import java.text.SimpleDateFormat
import java.util.Locale

class TimePickerDialog {

    fun initMonthTimePicker(context: Context, textView: TextView) {
        TimePickerBuilder(context) { date, _ ->
            textView.text = SimpleDateFormat("yyyy年MM月", Locale.CHINA).format(date)
        }
            .setType(booleanArrayOf(true, true, false, false, false, false))
            .setTitleText("请选择月份")
            .build()
            .show()
    }

    companion object {
        fun getInstance() = TimePickerDialog()
    }
}
