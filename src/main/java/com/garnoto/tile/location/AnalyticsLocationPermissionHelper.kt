/*
 * Turns the app's current location grants into one status string for analytics. It reads and sets
 * the "HAS_DETERMINED_LOCATION_PERMISSION" flag in the injected preferences. Until that flag is
 * set, the result is "not_determined", or "authorized_always" when permission is already held.
 * After the flag is set, the result depends on the platform version and on the strongest
 * permission held.
 */
package com.garnoto.tile.location

import android.Manifest
import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.garnoto.tile.utils.LocationUtils
import com.pelsaza.android.data.sharedprefs.TilePrefs
import com.pelsaza.utils.GeneralUtils
import com.pelsaza.utils.common.VersionUtils

class AnalyticsLocationPermissionHelper(
    private val context: Context,
    @TilePrefs val sharedPreferences: SharedPreferences
){
    /**
     * We only consider alwaysAllowed to be "undetermined" until the user has made a choice after being given the option
     */
    fun getLocationPermissionStatus(): String {
        if (!sharedPreferences.getBoolean(
                "HAS_DETERMINED_LOCATION_PERMISSION",
                false
            )
        ) {
            return if (LocationUtils.hasLocationPermission(context)){
                // Setting the flag here makes later calls skip this branch and use the
                // version-specific checks below.
                sharedPreferences.edit { putBoolean("HAS_DETERMINED_LOCATION_PERMISSION", true) }
               "authorized_always"
            } else "not_determined"
        }
        // Before Q there is no separate background location permission, so fine location counts as
        // always-allowed.
        return if (VersionUtils.isBelowQ()) {
            when {
                GeneralUtils.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) -> {
                    "authorized_always"
                }
                GeneralUtils.hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) -> {
                    "approximate"
                }
                else -> {
                    "denied"
                }
            }
        } else {
            // The checks run from strongest to weakest. For example, fine location without
            // background location gives "authorized_in_use".
            when {
                GeneralUtils.hasPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION) -> {
                    "authorized_always"
                }
                GeneralUtils.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) -> {
                    "authorized_in_use"
                }
                GeneralUtils.hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) -> {
                    "approximate"
                }
                else -> {
                    "denied"
                }
            }
        }
    }
}
