/*
 * Supplies the empty-state layout for a LoadSir load container.
 */
package com.dorvavel.lib_base.emptyui

import com.dorvavel.lib_base.R
import com.kingja.loadsir.callback.Callback

class EmptyCallback: Callback() {
    override fun onCreateView(): Int {
        return R.layout.layout_empty
    }
}
