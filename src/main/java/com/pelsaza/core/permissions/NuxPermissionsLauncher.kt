/*
 * Declares the entry points that start the NUX permission screens: the rationale, the settings
 * prompt, raw permission requests and the analytics-tagged dialog. showNuxPermission defaults to
 * no explicit permission list with skipping off, and launchNearbyDevicePermission is the only
 * member with a body.
 */
package com.pelsaza.core.permissions

import android.app.Activity
import android.content.Context

interface NuxPermissionsLauncher {
    fun showPermissionRationale(activity: Activity, permission: String)
    fun showSettingsPrompt(activity: Activity, permission: String)
    fun requestPermissions(context: Context, permissions: Array<String>)
    fun showPermissionDialog(activity: Activity, analyticsSource: String)

    /**
     * Opens the permission flow at the nearby-device screen, as showPermissionDialog does.
     */
    fun launchNearbyDevicePermission(activity: Activity, analyticsSource: String) =
        showPermissionDialog(activity, analyticsSource)

    fun showNuxPermission(
        context: Context,
        source: String,
        permissions: Array<String>? = null,
        skipAllowed: Boolean? = false
    )
}
