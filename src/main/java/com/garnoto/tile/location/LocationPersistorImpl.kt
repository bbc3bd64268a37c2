/*
 * Keeps the most recent accepted location in memory and mirrors it into SharedPreferences so it
 * survives process restarts. onAppInitialize loads the saved fix and then registers an inner
 * listener with LocationListeners. From then on, each accepted update overwrites both copies, and
 * getLastLocation returns null until that first runs. App upgrades and device restarts clear both
 * copies. Coordinates are stored as floats, so a reloaded fix is less precise than the one that
 * was saved.
 */
package com.garnoto.tile.location

import android.content.SharedPreferences
import android.location.Location
import android.os.Build
import com.garnoto.tile.applifecycle.AppLifecycleObject
import com.garnoto.tile.managers.BaseTilePersistManager
import com.garnoto.tile.utils.LocationUtils
import com.pelsaza.android.log.TLog

class LocationPersistorImpl(sharedPreferences: SharedPreferences,
                            private val locationListeners: LocationListeners) : BaseTilePersistManager(sharedPreferences), LocationPersistor, AppLifecycleObject {

    /**
     * The timestamp key marks that a fix is saved, and all five keys are written and removed
     * together.
     */
    companion object {
        private const val LOCATION_KEY_PERSISTED_TIMESTAMP = "persisted_location_timestamp"
        private const val LOCATION_KEY_PERSISTED_LATITUDE = "persisted_location_latitude"
        private const val LOCATION_KEY_PERSISTED_LONGITUDE = "persisted_location_longitude"
        private const val LOCATION_KEY_PERSISTED_ACCURACY_METERS = "persisted_location_accuracy"
        private const val LOCATION_KEY_PERSISTED_VERTICAL_ACCURACY_METERS = "persisted_location_vertical_accuracy"
    }

    /**
     * Null until onAppInitialize restores a fix or an update arrives, and null again after a
     * clear.
     */
    private var lastLocation : Location? = null

    /**
     * Only onLocationUpdated acts. LocationListeners calls it only for fixes that pass its
     * accuracy check, so only those are saved.
     */
    private val locationListenerImpl = object: LocationListener {
        override fun onLocationUpdated(location: Location, locationReason: String) {
            persistLocation(location)
        }

        override fun onLocationError(exception: Exception) {
        }
        override fun onLocationUpdateSent(location: Location, locationReason: String) {
        }
        override fun onLocationUnavailable() {
        }
    }

    override fun getLastLocation(): Location? = lastLocation

    /**
     * Loading comes before registering, so a restored fix cannot overwrite a fresh update that
     * arrives right after registration.
     */
    override fun onAppInitialize() {
        TLog.info(LOCATION_PERSISTOR_TAG, "onAppInitialize")
        lastLocation = loadPersistedLocation()
        locationListeners.registerListener(locationListenerImpl)
    }

    /**
     * Upgrades and restarts discard the fix in memory and on disk, so getLastLocation returns null
     * until the next accepted update.
     */
    override fun onAppUpgrade(oldVersion: Int, newVersion: Int) {
        persistLocation(null)
    }

    override fun onDeviceRestart() {
        persistLocation(null)
    }

    private fun loadPersistedLocation(): Location? {
        // With no timestamp key there is no saved fix. Because the keys move together, its
        // presence implies the other four.
        if (!this.sharedPreferences.contains(LOCATION_KEY_PERSISTED_TIMESTAMP)) return null

        val timestamp = sharedPreferences.getLong(LOCATION_KEY_PERSISTED_TIMESTAMP, -1L)
        // Coordinates come back from floats. For example, a latitude of 37.4219983 is saved as
        // about 37.42200, an error well under a metre.
        val latitude = sharedPreferences.getFloat(LOCATION_KEY_PERSISTED_LATITUDE, 0f).toDouble()
        val longitude = sharedPreferences.getFloat(LOCATION_KEY_PERSISTED_LONGITUDE, 0f).toDouble()
        val accuracyMeters = sharedPreferences.getFloat(LOCATION_KEY_PERSISTED_ACCURACY_METERS, 0f)
        val verticalAccuracyMeters =
            sharedPreferences.getFloat(LOCATION_KEY_PERSISTED_VERTICAL_ACCURACY_METERS, 0f)

        // The provider name marks fixes restored from storage rather than from a live source.
        val location = Location("tile_persisted")
        location.time = timestamp
        location.latitude = latitude
        location.longitude = longitude
        location.accuracy = accuracyMeters
        // Vertical accuracy exists on Location only from API 26, and older devices leave it unset.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            location.verticalAccuracyMeters = verticalAccuracyMeters
        }
        return location
    }

    /**
     * Null clears memory and all five keys, while a location overwrites them. apply() writes
     * asynchronously, so the in-memory copy changes before the disk copy does.
     */
    private fun persistLocation(location: Location?) {
        lastLocation = location
        if (location == null) {
            this.sharedPreferences.edit()
                .remove(LOCATION_KEY_PERSISTED_TIMESTAMP)
                .remove(LOCATION_KEY_PERSISTED_LATITUDE)
                .remove(LOCATION_KEY_PERSISTED_LONGITUDE)
                .remove(LOCATION_KEY_PERSISTED_ACCURACY_METERS)
                .remove(LOCATION_KEY_PERSISTED_VERTICAL_ACCURACY_METERS)
                .apply()
        } else {
            // Below API 26, 0 is saved as the vertical accuracy, and a reload on such a device
            // ignores it anyway.
            this.sharedPreferences.edit()
                .putLong(LOCATION_KEY_PERSISTED_TIMESTAMP, location.time)
                .putFloat(LOCATION_KEY_PERSISTED_LATITUDE, location.latitude.toFloat())
                .putFloat(LOCATION_KEY_PERSISTED_LONGITUDE, location.longitude.toFloat())
                .putFloat(LOCATION_KEY_PERSISTED_ACCURACY_METERS, location.accuracy)
                .putFloat(
                    LOCATION_KEY_PERSISTED_VERTICAL_ACCURACY_METERS,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) location.verticalAccuracyMeters else 0f
                )
                .apply()
        }
    }

}
