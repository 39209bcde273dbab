/*
 * A screen model with no fields of its own; getNewData only runs the BaseViewModel behavior.
 */
package com.privara.customer.mine.viewmodel

import com.dorvavel.lib_base.viewmodel.BaseViewModel

class SourceMaterialCompleteViewModel:BaseViewModel() {
    override fun getNewData() {
        super.getNewData()
    }
}
