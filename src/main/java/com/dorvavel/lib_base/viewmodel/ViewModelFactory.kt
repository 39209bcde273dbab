/*
 * Builds view models by reflection through their public no-argument constructor. A class without
 * one fails when created.
 */
package com.dorvavel.lib_base.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return modelClass.newInstance() as T
    }
}
