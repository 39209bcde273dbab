/*
 * Lazily created singleton that shares one MutableLiveData type, starting at 0, among all
 * observers.
 */
package com.privara.customer.common

import android.content.Context

import androidx.lifecycle.MutableLiveData

import kotlin.LazyThreadSafetyMode

class MainIntentManager private constructor() {
    private var ctx: Context? = null
    var type = MutableLiveData(0)

    companion object {
        // SYNCHRONIZED lazy gives concurrent first callers the same instance.
        val instance: MainIntentManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            MainIntentManager()
        }
    }
}
