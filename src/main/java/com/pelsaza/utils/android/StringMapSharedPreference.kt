/*
 * Persists a String-to-String map as Gson JSON under one SharedPreferences key. An absent or empty
 * entry reads as a new empty HashMap, and every write replaces the whole stored map.
 */
package com.pelsaza.utils.android

import android.content.SharedPreferences
import com.pelsaza.utils.GeneralUtils
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

@Suppress("UNCHECKED_CAST")
class StringMapSharedPreference(
    private val sharedPreferences: SharedPreferences,
    private val key: String
) : ReadWriteProperty<Any?, Map<String, String>> {

    /**
     * The override narrows the return type to HashMap, which Kotlin allows because HashMap is a
     * Map.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): HashMap<String, String> {
        val jsonString = sharedPreferences.getString(key, "")
        return if (jsonString.isNullOrEmpty().not()) {
            // Gson parses into a raw HashMap, and the cast to HashMap<String, String> is unchecked
            // at runtime, which is why the class suppresses UNCHECKED_CAST.
            GeneralUtils.gson.fromJson(jsonString, HashMap::class.java) as HashMap<String, String>
        } else {
            hashMapOf()
        }
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Map<String, String>) {
        val editor = sharedPreferences.edit()
        // Changing one entry means reading the map, modifying it and assigning the whole map back.
        val jsonString: String = GeneralUtils.gson.toJson(value)
        editor.putString(key, jsonString)
        editor.apply()
    }
}
