/*
 * Implements TextWatcher by forwarding each of the three callbacks to a lambda that is stored
 * through a matching setter function. A callback with no lambda registered does nothing. Calling a
 * setter again replaces the earlier lambda.
 */
package com.dorvavel.lib_common.expand

import android.text.Editable
import android.text.TextWatcher

class TextWatcherDslImpl : TextWatcher {
    /**
     * These stay null until their setter is called, and each invoke is skipped while its field is
     * null.
     */
    private var afterTextChanged: ((Editable?) -> Unit)? = null
    private var beforeTextChanged: ((CharSequence?, Int, Int, Int) -> Unit)? = null
    private var onTextChanged: ((CharSequence?, Int, Int, Int) -> Unit)? = null

    fun afterTextChanged(method: (Editable?) -> Unit) {
        this.afterTextChanged = method
    }

    fun beforeTextChanged(method: (CharSequence?, Int, Int, Int) -> Unit) {
        this.beforeTextChanged = method
    }

    fun onTextChanged(method: (CharSequence?, Int, Int, Int) -> Unit) {
        this.onTextChanged = method
    }

    override fun afterTextChanged(s: Editable?) {
        this.afterTextChanged?.invoke(s)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        this.beforeTextChanged?.invoke(s, start, count, after)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        this.onTextChanged?.invoke(s, start, before, count)
    }
}
