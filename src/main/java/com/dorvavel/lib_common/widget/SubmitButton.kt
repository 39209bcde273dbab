/*
 * A text view used as a submit button whose look and clickability follow an EditText.
 * addCanSubListener first puts it in the disabled state: not clickable, grey text and gray
 * background. A TextWatcher then switches it to clickable, white text and red background when the
 * field has text, and back to disabled when the field empties.
 */
package com.dorvavel.lib_common.widget

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import androidx.appcompat.widget.AppCompatTextView
import com.dorvavel.lib_common.R

open class SubmitButton(context: Context, attrs: AttributeSet?) : AppCompatTextView(context,
    attrs) {

    open fun addCanSubListener(editText: EditText) {
        // The disabled state is set at once because afterTextChanged runs only on the next edit.
        isClickable = false
        setTextColor(Color.parseColor("#999999"))
        background = resources.getDrawable(R.drawable.bg_8_gray)
        // Each call adds another watcher. With several EditTexts, the one edited last decides the
        // state.
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {}

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {}

            override fun afterTextChanged(s: Editable?) {
                // Only emptiness counts, so a field holding only spaces still enables the button.
                if (s == null || s.isEmpty()) {
                    isClickable = false
                    setTextColor(Color.parseColor("#999999"))
                    background = resources.getDrawable(R.drawable.bg_8_gray)
                } else {
                    isClickable = true
                    setTextColor(Color.parseColor("#ffffff"))
                    background = resources.getDrawable(R.drawable.bg_8_red)
                }
            }

        })
    }
}
