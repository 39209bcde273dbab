/*
 * Overrides getNewData only to delegate to BaseViewModel, adding no behavior.
 */
package com.privara.customer

import com.dorvavel.lib_base.viewmodel.BaseViewModel

class MainViewModel : BaseViewModel() {

    override fun getNewData() {
        super.getNewData()
    }
}
