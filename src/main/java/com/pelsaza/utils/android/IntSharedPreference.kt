/*
 * An Int property delegate over SharedPreferences that can notify a listener after each write.
 */
package com.pelsaza.utils.android

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class IntSharedPreference(
    private val sharedPreferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Int = 0,
    private val onChanged: ((Int) -> Unit)? = null
) : ReadWriteProperty<Any?, Int> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): Int {
        // With the default defaultValue of 0, an absent key reads as 0.
        return sharedPreferences.getInt(key, defaultValue)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
        val editor = sharedPreferences.edit()
        editor.putInt(key, value)
        editor.apply()
        // onChanged runs after apply() on every set, even when the value equals the one already
        // stored, and it receives the written value.
        onChanged?.invoke(value)
    }
}
