/*
 * Keeps the most recent device location in memory and mirrors it to shared preferences, so it
 * outlives the process. On app initialization it rebuilds a Location from the stored keys when a
 * timestamp is present. Only after that does it register its inner listener. From then on, each
 * location delivered through LocationListeners overwrites both copies by way of setLastLocation.
 * An app upgrade or a device restart clears both copies. LocationProvider callers read the
 * in-memory value through getLastLocation.
 */
package com.garnoto.tile.location

import android.content.SharedPreferences
import android.location.Location
import android.os.Build
import com.garnoto.tile.applifecycle.AppLifecycleObject
import com.pelsaza.android.data.sharedprefs.BaseTilePersistManager
import com.pelsaza.android.data.sharedprefs.TilePrefs
import com.pelsaza.android.location.LocationListener
import com.pelsaza.android.location.LocationListeners
import com.pelsaza.android.location.LocationProvider
import timber.log.Timber

class LastLocationPersistor(
    @TilePrefs sharedPreferences: SharedPreferences,
    private val locationListeners: LocationListeners
) : BaseTilePersistManager(sharedPreferences), LocationProvider, AppLifecycleObject {
    private var lastLocation: Location? = null
    private val locationListenerImpl = LocationListenerImpl()

    override fun onAppInitialize() {
        Timber.i("onAppInitialize")
        // Only the timestamp key decides whether a fix exists; the other keys fall back to 0 if
        // absent. setLastLocation writes and removes all five keys together.
        this.lastLocation = if (!sharedPreferences.contains(PERSISTED_LOCATION_TIMESTAMP)) {
            null
        } else {
            val time = sharedPreferences.getLong(PERSISTED_LOCATION_TIMESTAMP, -1L)
            // Coordinates are stored as Float and come back rounded. Near 37 degrees a Float step
            // is 2^-18, about 3.8e-6 degrees.
            val latitude = sharedPreferences.getFloat(PERSISTED_LOCATION_LATITUDE, 0f).toDouble()
            val longitude = sharedPreferences.getFloat(PERSISTED_LOCATION_LONGITUDE, 0f).toDouble()
            val accuracy = sharedPreferences.getFloat(PERSISTED_LOCATION_ACCURACY, 0f)
            val verticalAccuracy =
                sharedPreferences.getFloat(PERSISTED_LOCATION_VERTICAL_ACCURACY, 0f)
            // A restored fix carries the provider name "tile_persisted", not the name of the
            // source that first produced it.
            Location("tile_persisted").apply {
                this.time = time
                this.latitude = latitude
                this.longitude = longitude
                this.accuracy = accuracy
                // verticalAccuracyMeters exists only from API 26 (O), so older devices skip it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) this.verticalAccuracyMeters = verticalAccuracy
            }
        }
        // Registering after the restore keeps the older persisted fix from overwriting a location
        // that arrives during initialization.
        locationListeners.registerListener(locationListenerImpl)
    }

    override fun getLastLocation(): Location? {
        return this.lastLocation
    }

    /**
     * The in-memory field changes first, so getLastLocation sees the new value at once; apply()
     * writes the preferences asynchronously. Passing null removes all five keys, so the next
     * initialization restores nothing.
     */
    fun setLastLocation(location: Location?) {
        this.lastLocation = location
        if (location == null) {
            sharedPreferences.edit().remove(PERSISTED_LOCATION_TIMESTAMP)
                .remove(PERSISTED_LOCATION_LATITUDE).remove(PERSISTED_LOCATION_LONGITUDE)
                .remove(PERSISTED_LOCATION_ACCURACY).remove(PERSISTED_LOCATION_VERTICAL_ACCURACY)
                .apply()
        } else {
            sharedPreferences.edit().putLong(PERSISTED_LOCATION_TIMESTAMP, location.time)
                .putFloat(PERSISTED_LOCATION_LATITUDE, location.latitude.toFloat())
                .putFloat(PERSISTED_LOCATION_LONGITUDE, location.longitude.toFloat())
                .putFloat(PERSISTED_LOCATION_ACCURACY, location.accuracy)
                .putFloat(PERSISTED_LOCATION_VERTICAL_ACCURACY, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) location.verticalAccuracyMeters else 0f)
                .apply()
        }
    }

    /**
     * Clearing here means a fix saved before the upgrade is not restored afterwards.
     */
    override fun onAppUpgrade(oldVersion: Int, newVersion: Int) {
        setLastLocation(null)
    }

    override fun onDeviceRestart() {
        setLastLocation(null)
    }

    /**
     * Inner class so it can call setLastLocation; the source name in from is ignored.
     */
    private inner class LocationListenerImpl : LocationListener {
        override fun onLocationReceived(location: Location, from: String) {
            setLastLocation(location)
        }
    }

    /**
     * Preference keys; the timestamp key doubles as the flag for whether a fix is stored.
     */
    private companion object {
        const val PERSISTED_LOCATION_TIMESTAMP = "persisted_location_timestamp"
        const val PERSISTED_LOCATION_LATITUDE = "persisted_location_latitude"
        const val PERSISTED_LOCATION_LONGITUDE = "persisted_location_longitude"
        const val PERSISTED_LOCATION_ACCURACY = "persisted_location_accuracy"
        const val PERSISTED_LOCATION_VERTICAL_ACCURACY = "persisted_location_vertical_accuracy"
    }
}
