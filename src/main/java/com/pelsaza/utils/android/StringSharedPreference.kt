/*
 * Property delegate that keeps one string in SharedPreferences under a fixed key. A read returns
 * the stored value, or defValue if nothing is stored. A write saves the new value and then passes
 * it to onChanged.
 */
package com.pelsaza.utils.android

import android.content.SharedPreferences

import androidx.core.content.edit

import kotlin.reflect.KProperty

class StringSharedPreference(
    private val sharedPreferences: SharedPreferences,
    private val key: String,
    private val defValue: String = "",
    private val onChanged: ((String) -> Unit)? = null
) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): String =
        sharedPreferences.getString(key, defValue)!!

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
        sharedPreferences.edit {
            putString(key, value)
        }

        // The edit helper applies the change without committing it synchronously, so onChanged
        // runs once the new value is in memory, not necessarily once it is on disk.
        onChanged?.invoke(value)
    }
}
