/*
 * Error state that reuses the same layout_empty as EmptyCallback.
 */
package com.dorvavel.lib_base.emptyui

import com.dorvavel.lib_base.R
import com.kingja.loadsir.callback.Callback

class ErrorCallback: Callback() {
    override fun onCreateView(): Int {
        return R.layout.layout_empty
    }
}
