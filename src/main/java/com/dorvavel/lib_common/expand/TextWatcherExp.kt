/*
 * Adds a TextView extension that builds a TextWatcherDslImpl, runs the init block on it to
 * register callbacks, and then attaches it as a listener.
 */
package com.dorvavel.lib_common.expand

import android.widget.TextView

object TextWatcherExp {
    /**
     * TextView addTextChangedListener DSL扩展函数，简洁写法
     */
    inline fun TextView.addTextChangedListenerDsl(init: TextWatcherDslImpl.() -> Unit) {
        val textWatcherDslImpl = TextWatcherDslImpl()
        textWatcherDslImpl.init()
        this.addTextChangedListener(textWatcherDslImpl)
    }
}
