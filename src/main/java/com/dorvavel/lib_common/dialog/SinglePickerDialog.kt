/*
 * A one-column picker: shows the given texts under a title and writes the picked one into the
 * given TextView, whose text watchers then react to the choice.
 */
package com.dorvavel.lib_common.dialog

import android.content.Context
import android.widget.TextView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder

class SinglePickerDialog private constructor() {

    fun initPicker(list: List<String>, title: String, textView: TextView, context: Context) {
        val picker = OptionsPickerBuilder(context) { options1, _, _, _ ->
            textView.text = list[options1]
        }.setTitleText(title)
            .setSelectOptions(list.indexOf(textView.text.toString()).coerceAtLeast(0))
            .build<String>()
        picker.setPicker(list)
        picker.show()
    }

    companion object {
        private val singleInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SinglePickerDialog() }

        fun getInstance(): SinglePickerDialog = singleInstance
    }
}
