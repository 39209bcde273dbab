/*
 * Shares one lazily built instance, created under synchronization, that exposes an observable
 * integer starting at 0.
 */
package com.privara.customer.main.viewmodel

import androidx.lifecycle.MutableLiveData

import kotlin.LazyThreadSafetyMode

class TakeOutManager private constructor() {

    companion object {
        val instance: TakeOutManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED)
        {
            TakeOutManager()
        }
    }

    var type :MutableLiveData<Int>? =
        MutableLiveData<Int>(0)

    fun setType(types :Int){
        // LiveData value assignment must happen on the main thread, and the write is skipped if
        // type has been set to null.
        type?.value = types
    }
}
