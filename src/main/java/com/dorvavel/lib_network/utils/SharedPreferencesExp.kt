/*
 * Backs a var property with one key in a private SharedPreferences file. Reads go through getValue
 * and writes through setValue, and each picks a typed getter or putter by runtime type. Only Long,
 * Int, Boolean and String are handled.
 */
package com.dorvavel.lib_network.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * 增强版简便存储数据使用
 * var testString: String by SharedPreferencesExp(App.getInstance(), "testString","1")

 * var testLong: Long by SharedPreferencesExp(App.getInstance(), "testLong", 0L)

 * var testInt: Int by SharedPreferencesExp(App.getInstance(), "testInt", 0)

 * var testBoolean: Boolean by SharedPreferencesExp(App.getInstance(), "testBoolean", false)
 */

class SharedPreferencesExp<T : Any>(
    private val context: Context,
    private val name: String,
    private val defaultValue: T
) : ReadWriteProperty<Any?, T> {

    /**
     * Opened on first access, so creating the delegate does not touch storage; every instance uses
     * the same file.
     */
    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences("privara", Context.MODE_PRIVATE);

    }

    /**
     * The stored key is the constructor name, not the delegated property's own name.
     */
    override operator fun getValue(thisRef: Any?, property: KProperty<*>): T = getPreference(name)

    @SuppressLint("CommitPrefEdits")
    override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) =
        putPreference(name, value)

    @Suppress("UNCHECKED_CAST")
    private fun getPreference(key: String): T = with(preferences) {
        // Chosen by the default's type, so a key absent from storage returns the default.
        val res: Any? = when (defaultValue) {
            is Long -> getLong(key, defaultValue as Long)
            is Int -> getInt(key, defaultValue as Int)
            is Boolean -> getBoolean(key, defaultValue as Boolean)
            is String -> getString(key, defaultValue)
            else -> throw IllegalArgumentException("不支持类型")
        }
        return res as T
    }

    @SuppressLint("NewApi")
    private fun putPreference(key: String, value: T) = with(preferences.edit()) {
        // Written with apply, which saves asynchronously; an unsupported type throws before apply,
        // so nothing is stored.
        when (value) {
            is Long -> putLong(key, value as Long)
            is Int -> putInt(key, value as Int)
            is Boolean -> putBoolean(key, value as Boolean)
            is String -> putString(key, value)
            else -> throw IllegalArgumentException("不支持类型")
        }.apply()
    }
}
