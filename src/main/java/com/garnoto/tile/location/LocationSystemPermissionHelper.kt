/*
 * Chooses which location permission to ask for and drives the request. getLocationPermission picks
 * background or fine location from the platform version. requestLocationPermission then opens
 * location settings, hands off to the parent's handlePermissionResult, or reports a grant straight
 * to the receiver. After that, it writes the HAS_DETERMINED_LOCATION_PERMISSION flag into the
 * analytics helper's preferences, which getLocationPermissionStatus reads.
 * DefaultLocationPermissionReceiver turns rationale and request callbacks into system permission
 * prompts or nuxPermissionsLauncher calls, and system prompts use request code 600.
 */
package com.garnoto.tile.location

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.edit
import com.garnoto.tile.R
import com.garnoto.tile.constants.TileConstants
import com.garnoto.tile.helpers.AndroidSystemPermissionHelper
import com.garnoto.tile.listeners.PermissionDialogReceiver
import com.garnoto.tile.nux.permissions.NuxPermissionsLauncher
import com.garnoto.tile.responsibilities.NotificationsDelegate
import com.garnoto.tile.utils.LocationUtils
import com.pelsaza.utils.common.VersionUtils

class LocationSystemPermissionHelper(
    private val sharedPreferences: SharedPreferences,
    private val nuxPermissionsLauncher: NuxPermissionsLauncher,
    private val analyticsLocationPermissionHelper: AnalyticsLocationPermissionHelper,
    private val notificationsDelegate: NotificationsDelegate,
    private val context: Context
) : AndroidSystemPermissionHelper(sharedPreferences) {


    /**
     * Both canAskForPermissions and requestLocationPermission use this choice, so the permission
     * they act on follows the version rules.
     */
    fun getLocationPermission(): String {

        // From R on, background location is chosen only once foreground location is already held;
        // otherwise fine location is asked for first.
        var useBackgroundPermission = if (VersionUtils.isAtLeastR()) {
            LocationUtils.hasForegroundLocationPermission(context)
        } else {
            // This branch runs only below R, so it is true exactly on Q. For example, API 29 gives
            // background and API 28 gives fine.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
        }

        return if (useBackgroundPermission) {
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
        } else {
            Manifest.permission.ACCESS_FINE_LOCATION
        }
    }

    /**
     * Whether the location permission can still be asked for: it is held, the system still wants it
     * explained, or it was never explained. A denial the user can only undo in settings gives false.
     */
    fun canAskForPermissions(activity: Activity?): Boolean {
        if (activity == null) return false
        val permission = getLocationPermission()
        // The stored Boolean is keyed by the permission name and defaults to false, so a
        // permission with no recorded entry still counts as askable.
        return com.pelsaza.utils.GeneralUtils.hasPermission(activity, permission) ||
            ActivityCompat.shouldShowRequestPermissionRationale(activity, permission) ||
            !sharedPreferences.getBoolean(permission, false)
    }

    /**
     * Asks for location services or the location permission as needed; a null activity is ignored.
     * The permission is marked as determined afterwards.
     */
    fun requestLocationPermission(activity: Activity?, permissionDialogReceiver: PermissionDialogReceiver) {

        if (activity == null) return

        // Location services being off takes precedence: settings are opened and no permission is
        // requested on this call.
        if (!com.pelsaza.utils.common.LocationUtils.isLocationEnabled(activity)) {
            LocationUtils.openLocationSettings(activity)
        } else if (!com.pelsaza.utils.common.LocationUtils.hasLocationPermission(
                activity,
                false
            ) && getLocationPermission() == Manifest.permission.ACCESS_BACKGROUND_LOCATION
        ) {
            // Background location is requested only when location permission is missing and the
            // version rules chose background.
            handlePermissionResult(
                activity,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                permissionDialogReceiver
            )
        } else if (!com.pelsaza.utils.common.LocationUtils.hasLocationPermission(
                activity,
                false
            ) && getLocationPermission() == Manifest.permission.ACCESS_FINE_LOCATION
        ) {
            // Same check as the branch above, but taken when the version rules chose fine
            // location.
            handlePermissionResult(
                activity,
                Manifest.permission.ACCESS_FINE_LOCATION,
                permissionDialogReceiver
            )
        } else {
            // getLocationPermission only returns background or fine, so reaching this branch means
            // location permission is already held.
            permissionDialogReceiver.onPermissionGranted(getLocationPermission())
            notificationsDelegate.dismissLocationPermissionNotification()
        }

        // This runs after every branch, including the settings one, so the flag is set even when
        // nothing was requested. this@apply targets the analytics helper's preferences, not this
        // class's own sharedPreferences.
        analyticsLocationPermissionHelper.apply {
            this@apply.sharedPreferences.edit {
                putBoolean("HAS_DETERMINED_LOCATION_PERMISSION", true)
            }
        }
    }

    /**
     * Declared inner so it can use the outer context, nuxPermissionsLauncher and
     * notificationsDelegate. A null activity makes the rationale and request callbacks return
     * without doing anything.
     */
    inner class DefaultLocationPermissionReceiver(
        val activity: Activity?,
        val flow: String
    ) : PermissionDialogReceiver {

        override fun onShowRationale(shouldShow: Boolean) {
            if (activity == null) {
                return
            }
            // From R on, no rationale dialog is built here; the request goes straight to the
            // system or to the launcher.
            if (VersionUtils.isAtLeastR()) {
                if (shouldShow && LocationUtils.hasForegroundLocationPermission(context)) {
                    // When a rationale is wanted and foreground location is held, only the
                    // background permissions are requested, with code 600.
                    ActivityCompat.requestPermissions(
                            activity,
                            TileConstants.BACKGROUND_LOCATION_PERMISSIONS,
                            600
                    )
                } else {
                    nuxPermissionsLauncher.launchLocationPermission(activity, flow)
                }
            } else {
                // Before R, the parent's rationale dialog is built with this receiver as its
                // callback target. Its message differs below Q and on Q.
                getRationaleDialog(
                    context = activity, dialogReceiver = this,
                    showRequestPermission = shouldShow, title = R.string.location_permission_title,
                    message = if (VersionUtils.isBelowQ()) {
                        R.string.location_permission_explanation
                    } else {
                        R.string.location_permission_explanation_always_allow
                    }, negativeButton = R.string.ignore, positiveButton = R.string.ok
                ).apply {
                    if (!isShowing) {
                        show()
                    }
                }
            }
        }

        override fun onRequestPermission() {
            if (activity == null) {
                return
            }
            // Only the "banner" flow on R and later goes to the launcher; every other case asks
            // the system for TileConstants.LOCATION_PERMISSIONS with code 600.
            if (VersionUtils.isAtLeastR() && flow == "banner") {
                nuxPermissionsLauncher.launchLocationPermission(activity, flow)
            } else {
                ActivityCompat.requestPermissions(
                        activity,
                        TileConstants.LOCATION_PERMISSIONS,
                        600
                )
            }
        }

        override fun onPermissionGranted(permission: String) {
            notificationsDelegate.dismissLocationPermissionNotification()
        }
    }
}
