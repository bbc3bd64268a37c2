/*
 * Keeps a synchronized map from geofence id to the Location recorded at dwell, mirrored as JSON in
 * shared preferences under KEY_DWELLED_GEOFENCES. The init block reloads the map at construction,
 * and removeDwelledGeofence deletes an entry and rewrites the whole JSON. Entries are added by
 * callers writing to dwelledGeofences and to the preference directly.
 */
package com.garnoto.tile.leftbehind.common.triggers

import android.content.SharedPreferences
import android.location.Location
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelsaza.android.data.sharedprefs.BaseTilePersistManager
import com.pelsaza.android.data.sharedprefs.TilePrefs
import com.pelsaza.utils.GeneralUtils
import com.garnoto.tile.location.geofence.TileGeofence
import timber.log.Timber
import java.util.Collections

/**
 * Persists relevant information about a dwell event triggered by Geofencing.
 */
@Suppress("UNCHECKED_CAST")
class GeoTriggerDwellRepository(
    @TilePrefs sharedPreference: SharedPreferences,
    val gson: Gson
) : BaseTilePersistManager(sharedPreference) {

    /** Map <GeofenceId, Location at Dwell> */
    val dwelledGeofences = Collections.synchronizedMap(mutableMapOf<String, Location>())

    init {

        // initialize dwelledGeofences
        val data = sharedPreferences.getString(KEY_DWELLED_GEOFENCES, "{}")
        // The TypeToken keeps the generic map type so Gson can rebuild String-to-Location entries.
        val type = object : TypeToken<MutableMap<String, Location>>() {}.type
        // A missing key falls back to "{}", which parses to an empty map.
        if (!TextUtils.isEmpty(data)) {
            val dwelledFences: MutableMap<String, Location> = GeneralUtils.gson.fromJson(data, type)
            dwelledGeofences.putAll(dwelledFences)
        }
    }

    /**
     * Removes the tracked [geofenceId].
     */
    fun removeDwelledGeofence(geofenceId: String) {
        Timber.d("removing dwelledGeofence=$geofenceId")
        dwelledGeofences.remove(geofenceId)
        // The whole remaining map is serialized each time, so removing the last entry stores {}.
        sharedPreferences.edit().putString(KEY_DWELLED_GEOFENCES, gson.toJson(dwelledGeofences)).apply()
    }
}

const val KEY_DWELLED_GEOFENCES = "DWELLED_GEOFENCES"
