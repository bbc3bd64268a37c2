/*
 * Stores the still flag and the last still fix in shared preferences and builds Location objects
 * from them. The fix is kept as four keys that saveStillLocation writes or removes together, and
 * the presence of the latitude key marks a stored fix. getStillLocation is the provider view,
 * returned only when utilization is enabled and the flag is set, and it carries the current time.
 * getLastKnownStillLocation returns the raw fix with its stored time and depends only on power
 * save mode.
 */
package com.garnoto.tile.location

import android.content.SharedPreferences
import android.location.Location
import android.os.PowerManager
import com.pelsaza.android.data.sharedprefs.BaseTilePersistManager
import com.pelsaza.android.data.sharedprefs.TilePrefs
import com.pelsaza.core.time.DateProvider
import com.pelsaza.utils.android.BooleanSharedPreference

class StillLocationPersistor(
    @TilePrefs sharedPreferences: SharedPreferences,
    private val dateProvider: DateProvider,
    private val powerManager: PowerManager,
    private val stillLocationFeatureManager: StillLocationFeatureManager
) : BaseTilePersistManager(sharedPreferences), StillLocationProvider {

    /**
     * Delegated to BooleanSharedPreference under IS_STILL, defaulting to false when the key is
     * absent.
     */
    private var isCurrentlyStill: Boolean by BooleanSharedPreference(sharedPreferences, IS_STILL, false)

    override fun getStillLocation(): Location? {
        if (!stillLocationFeatureManager.isUtilizeStillLocationsEnabled()) {
            return null
        }

        if (!getIsCurrentlyStill()) {
            return null
        }

        // The latitude key alone is checked because saveStillLocation writes and removes all four
        // keys together.
        if (!getSharedPreferences().contains(STILL_LATITUDE)) {
            return null
        }

        val location = Location(STILL_LOCATION)
        // The time is the current wall-clock time, not the stored fix time.
        location.time = dateProvider.currentTimeMillis()
        // Coordinates are stored as Float, so precision is lost: for a longitude near 122 degrees
        // the float step is about 7.6e-6 degrees, under a metre.
        location.latitude = getSharedPreferences().getFloat(STILL_LATITUDE, 0.0f).toDouble()
        location.longitude = getSharedPreferences().getFloat(STILL_LONGITUDE, 0.0f).toDouble()
        location.accuracy = getSharedPreferences().getFloat(STILL_ACCURACY, 0.0f)

        return location
    }

    /**
     * Unlike getStillLocation, it ignores the still flag and the utilization flag and keeps the
     * stored fix time, but returns null in power save mode.
     */
    fun getLastKnownStillLocation(): Location? {
        if (!getSharedPreferences().contains(STILL_LATITUDE)) {
            return null
        }

        if (powerManager.isPowerSaveMode) {
            return null
        }

        val lastKnownTimestamp = getSharedPreferences().getLong(STILL_LOCATION_TIMESTAMP, -1)
        val lastKnownLatitude = getSharedPreferences().getFloat(STILL_LATITUDE, 0.0f).toDouble()
        val lastKnownLongitude = getSharedPreferences().getFloat(STILL_LONGITUDE, 0.0f).toDouble()
        val lastKnownAccuracy = getSharedPreferences().getFloat(STILL_ACCURACY, 0.0f)

        val location = Location(STILL_LOCATION)
        location.time = lastKnownTimestamp
        location.latitude = lastKnownLatitude
        location.longitude = lastKnownLongitude
        location.accuracy = lastKnownAccuracy

        return location
    }

    /**
     * Null clears the whole fix; apply updates the in-memory preferences at once and writes to
     * disk asynchronously.
     */
    fun saveStillLocation(location: Location?) {
        val editor = getSharedPreferences().edit()
        if (location == null) {
            editor.remove(STILL_LOCATION_TIMESTAMP)
            editor.remove(STILL_LATITUDE)
            editor.remove(STILL_LONGITUDE)
            editor.remove(STILL_ACCURACY)
        } else {
            editor.putLong(STILL_LOCATION_TIMESTAMP, location.time)
            editor.putFloat(STILL_LATITUDE, location.latitude.toFloat())
            editor.putFloat(STILL_LONGITUDE, location.longitude.toFloat())
            editor.putFloat(STILL_ACCURACY, location.accuracy)
        }
        editor.apply()
    }

    fun getIsCurrentlyStill(): Boolean {
        return isCurrentlyStill
    }

    fun setIsCurrentlyStill(isStill: Boolean) {
        isCurrentlyStill = isStill
    }

    companion object {
        private const val IS_STILL = "is_currently_still"
        private const val STILL_LOCATION = "still_location"
        private const val STILL_LOCATION_TIMESTAMP = "still_location_timestamp"
        private const val STILL_LATITUDE = "still_latitude"
        private const val STILL_LONGITUDE = "still_longitude"
        private const val STILL_ACCURACY = "still_accuracy"
    }
}
