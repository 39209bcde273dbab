/*
 * Backs a delegated property with a single key in the shared preferences file "privara". Reads go
 * through getPreference and writes through putPreference, both keyed by name rather than by the
 * property's own name. Only Long, Int, Boolean and String are handled; any other type throws
 * IllegalArgumentException.
 */
package com.dorvavel.lib_common.expand

import android.content.Context
import android.content.SharedPreferences

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * 数据委托,类代理
 */
class SharedPreferencesExp<T>(private val context: Context, private val name: String, private val default: T) :
    ReadWriteProperty<Any?, T> {

    /**
     * Opened lazily on the first read or write, so building the delegate does not touch storage;
     * every instance uses the same file whatever its name.
     */
    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences("privara", Context.MODE_PRIVATE)
    }

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = getPreference(name)

    @Suppress("UNCHECKED_CAST")
    private fun getPreference(key : String) : T {
        // The type of default, not of the stored value, chooses the typed getter, so the cast
        // below matches T when the key was written with that same type.
        val result : Any? = when(default) {
            is Long -> preferences.getLong(key, default)
            is Int -> preferences.getInt(key, default)
            is Boolean -> preferences.getBoolean(key, default)
            is String -> preferences.getString(key, default)
            else -> throw IllegalArgumentException("不支持类型")
        }
        return result as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = putPreference(name, value)

    /**
     * 私有方法存值
     */
    private fun putPreference(key : String, value: T) {
        val editor = preferences.edit()
        // Here the type of the incoming value picks the putter; apply() updates memory at once and
        // writes to disk in the background.
        when(value) {
            is Long -> editor.putLong(key, value)
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is String -> editor.putString(key, value)
            else -> throw IllegalArgumentException("不支持类型")
        }.apply()
    }


}
