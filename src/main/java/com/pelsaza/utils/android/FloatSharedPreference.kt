/*
 * A Float property delegate over one SharedPreferences key that reads -1 when nothing is stored.
 */
package com.pelsaza.utils.android

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class FloatSharedPreference(
    private val sharedPreferences: SharedPreferences,
    private val key: String
) : ReadWriteProperty<Any?, Float> {

    /**
     * An absent key reads as -1f, so callers cannot tell it apart from a stored -1f.
     */
    private val defaultValue = -1f

    override fun getValue(thisRef: Any?, property: KProperty<*>): Float {
        return sharedPreferences.getFloat(key, defaultValue)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Float) {
        val editor = sharedPreferences.edit()
        editor.putFloat(key, value)
        editor.apply()
    }
}
