/*
 * Creates any requested ViewModel through its no-argument constructor by reflection, so models
 * that need constructor arguments cannot be built here.
 */
package com.galleno.lib_base.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class WifiViewModelFactory : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return modelClass.newInstance()
    }
}
