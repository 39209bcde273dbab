/*
 * Holds no state of its own; refreshing only runs the base refresh.
 */
package com.privara.customer.mine.viewmodel

import com.dorvavel.lib_base.viewmodel.BaseViewModel

/**
 * description: 材料选购
 */
class MaterialSelectionViewModel : BaseViewModel() {

    override fun getNewData() {
        super.getNewData()
    }

}
