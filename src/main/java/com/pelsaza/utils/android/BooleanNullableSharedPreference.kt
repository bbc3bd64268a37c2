/*
 * A property delegate that stores a three-state flag in SharedPreferences: an absent entry reads
 * as null, and writing null removes the entry.
 */
package com.pelsaza.utils.android

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class BooleanNullableSharedPreference(
    private val sharedPreferences: SharedPreferences
) : ReadWriteProperty<Any?, Boolean?> {

    /**
     * The key is fixed, so every instance reads and writes the same entry whichever property it
     * backs.
     */
    private val key = "smart_alerts_enabled"

    override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean? {
        // Checking contains() first is what keeps "never set" (null) apart from a stored false.
        return if (sharedPreferences.contains(key)) {
            sharedPreferences.getBoolean(key, false)
        } else {
            null
        }
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean?) {
        val editor = sharedPreferences.edit()
        if (value == null) {
            editor.remove(key)
        } else {
            editor.putBoolean(key, value)
        }
        editor.apply()
    }
}
