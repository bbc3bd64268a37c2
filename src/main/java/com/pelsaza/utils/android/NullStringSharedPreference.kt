/*
 * A nullable String property delegate over SharedPreferences, where an absent key reads as null.
 */
package com.pelsaza.utils.android

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class NullStringSharedPreference(
    private val sharedPreferences: SharedPreferences,
    private val key: String
) : ReadWriteProperty<Any?, String?> {

    private val defaultValue: String? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): String? {
        return sharedPreferences.getString(key, defaultValue)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) {
        val editor = sharedPreferences.edit()
        // On Android, putString with null acts like remove, so assigning null clears the entry
        // instead of storing a value.
        editor.putString(key, value)
        editor.apply()
    }
}
