/*
 * A String-set property delegate over SharedPreferences that returns copies and reads an empty set
 * when the key is absent.
 */
package com.pelsaza.utils.android

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class StringSetSharedPreference(
    private val sharedPreferences: SharedPreferences,
    private val key: String
) : ReadWriteProperty<Any?, Set<String>> {

    private val defaultValue = emptySet<String>()

    override fun getValue(thisRef: Any?, property: KProperty<*>): Set<String> {
        // emptySet() is immutable, so the fallback cannot be changed through the returned value
        // either.
        val preferenceSet = sharedPreferences.getStringSet(key, defaultValue)

        // this ensures that the data is no longer tied to shared preferences
        return preferenceSet?.toSet() ?: emptySet()
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Set<String>) {
        val editor = sharedPreferences.edit()
        // Assigning a set replaces the stored one whole, so adding an element means reading,
        // copying and assigning back.
        editor.putStringSet(key, value)
        editor.apply()
    }
}
