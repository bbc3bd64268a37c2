/*
 * Stores an object as a JSON string under one SharedPreferences key and reads it back through
 * Moshi. A missing entry, or an IOException while parsing, gives null, and the exception is sent
 * to Crashlytics. Writing null removes the key instead of storing JSON.
 */
package com.pelsaza.utils.android

import android.content.SharedPreferences
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.pelsaza.android.log.CrashlyticsLogger
import java.io.IOException
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class MoshiSharedPreference<T>(
    private val sharedPreferences: SharedPreferences,
    private val key: String,
    clazz: Class<T>
) : ReadWriteProperty<Any?, T?> {

    /**
     * Built once per delegate. KotlinJsonAdapterFactory lets Moshi map Kotlin classes by
     * reflection, following their constructor defaults and nullability.
     */
    private val jsonAdapter: JsonAdapter<T> = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()
        .adapter(clazz)

    override fun getValue(thisRef: Any?, property: KProperty<*>): T? {
        // The elvis return gives null for an absent key before any parsing is tried.
        val json: String = sharedPreferences.getString(key, null) ?: return null

        return try {
            jsonAdapter.fromJson(json)
        } catch (e: IOException) {
            CrashlyticsLogger.logException(e)
            null
        }
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        val json: String = jsonAdapter.toJson(value)

        val editor = sharedPreferences.edit()
        if (value == null) {
            editor.remove(key)
        } else {
            editor.putString(key, json)
        }
        editor.apply()
    }
}
