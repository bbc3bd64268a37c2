/*
 * A Long property delegate over one SharedPreferences key, with a caller-chosen value for absent
 * entries.
 */
package com.pelsaza.utils.android

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class LongSharedPreference(
    private val sharedPreferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Long
) : ReadWriteProperty<Any?, Long> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): Long {
        return sharedPreferences.getLong(key, defaultValue)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Long) {
        val editor = sharedPreferences.edit()
        editor.putLong(key, value)
        // apply() returns without waiting for the disk write.
        editor.apply()
    }
}
