/*
 * Reports a location permission state name for analytics, and keeps a flag in shared preferences
 * once a non-zero state has been read. Until that flag is set, a raw state of 0 is reported as
 * not_determined instead of denied. After the flag is set, every state is mapped through
 * toPermissionStateName.
 */
package com.pelsaza.core.permissions.location

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.pelsaza.android.data.sharedprefs.TilePrefs
import com.pelsaza.utils.common.LocationUtils

/**
 * Provides the location permission state for analytics.
 * Until a state other than denied has been seen once, "not_determined" is reported.
 */
class AnalyticsLocationPermissionHelper(
    private val context: Context,

    @TilePrefs
    private val sharedPreferences: SharedPreferences
) {

    fun getLocationPermissionState(): String {
        val permissionState = LocationUtils.getLocationPermissionState(context)
        return if (!sharedPreferences.getBoolean(HAS_DETERMINED_LOCATION_PERMISSION, false)) {
            // Example: a first call with state 0 returns not_determined and stores nothing; a
            // later call with 3 sets the flag and returns authorized_in_use, so a state of 0 after
            // that yields denied.
            if (permissionState == 0) {
                "not_determined"
            } else {
                sharedPreferences.edit {
                    putBoolean(HAS_DETERMINED_LOCATION_PERMISSION, true)
                }
                permissionState.toPermissionStateName()
            }
        } else {
            permissionState.toPermissionStateName()
        }
    }

    companion object {
        fun Int.toPermissionStateName(): String =
            when (this) {
                0 -> "denied"
                1 -> "approximate"
                2 -> "authorized_approximate_always"
                3 -> "authorized_in_use"
                4 -> "authorized_always"
                else -> "not_determined"
            }

        private const val HAS_DETERMINED_LOCATION_PERMISSION =
            "HAS_DETERMINED_LOCATION_PERMISSION"
    }
}
