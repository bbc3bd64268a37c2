/*
 * Implements NuxPermissionsLauncher by building intents for NuxPermissionsActivity and starting
 * them from the caller's Context or Activity. Only showSettingsPrompt reads the four injected
 * helpers, to decide whether to launch at all. Flow, codes and an optional start_screen travel as
 * extras that the activity reads in onCreate.
 */
package com.garnoto.tile.nux.permissions

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.garnoto.tile.ble.BleAccessHelper
import com.pelsaza.core.permissions.NearbyDevicePermissionHelper
import com.pelsaza.core.permissions.NuxPermissionsLauncher
import com.pelsaza.core.permissions.NuxPermissionsNavigator
import com.pelsaza.core.permissions.PostNotificationsPermissionHelper
import com.pelsaza.utils.common.LocationPermissionHelperImpl

class NuxPermissionsLauncherImpl(
    private val bleAccessHelper: BleAccessHelper,
    private val postNotificationsPermissionHelper: PostNotificationsPermissionHelper,
    private val nearbyDevicePermissionHelper: NearbyDevicePermissionHelper,
    private val locationPermissionHelper: LocationPermissionHelperImpl
) : NuxPermissionsLauncher {
    override fun showNuxPermission(
        context: Context,
        flow: String,
        tileProductGroupCodes: Array<String>?,
        isNavSignUp: Boolean?
    ) {
        val intent = Intent(context, NuxPermissionsActivity::class.java)
        intent.putExtra("EXTRA_FLOW", flow)
        intent.putExtra("EXTRA_TILE_PRODUCT_GROUP_CODE", tileProductGroupCodes)
        intent.putExtra("EXTRA_IS_NAV_SIGN_UP", isNavSignUp)
        // Unlike the other launches, this one clears the existing task and starts a new one, which
        // also allows starting from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }

    override fun showSettingsPrompt(activity: Activity, flow: String) {
        // Returns without launching only when all four checks hold: Bluetooth on, nearby
        // permission handled, isBatterySavingMode true and notifications granted. If any check is
        // false, the activity starts for a result under request code 1911.
        if (bleAccessHelper.isBluetoothEnabled() &&
            nearbyDevicePermissionHelper.isNearbyPermissionHandled &&
            locationPermissionHelper.isBatterySavingMode &&
            postNotificationsPermissionHelper.isPostNotificationsGranted()
        ) {
            return
        }
        activity.startActivityForResult(
            NuxPermissionsActivity.createIntent(activity, flow),
            1911
        )
    }

    override fun requestPermissions(context: Context, tileProductGroupCodes: Array<String>) {
        // Always uses the "sign_up" flow; isNavSignUp keeps createIntent's default of false.
        context.startActivity(
            NuxPermissionsActivity.createIntent(
                context,
                "sign_up",
                tileProductGroupCodes
            )
        )
    }

    override fun showPermissionDialog(activity: Activity, flow: String) {
        activity.startActivity(
            NuxPermissionsActivity.createIntent(activity, flow).apply {
                // onCreate casts start_screen back to a Screen and passes it into
                // NuxStartingPermission.
                putExtra("start_screen", NuxPermissionsNavigator.Screen.NuxNearbyDevicePermission)
            }
        )
    }

    override fun showPermissionRationale(context: Activity, flow: String) {
        context.startActivity(
            NuxPermissionsActivity.createIntent(context, flow).apply {
                // Same as showPermissionDialog, but starts at the location screen.
                putExtra("start_screen", NuxPermissionsNavigator.Screen.NuxLocationPermission)
            }
        )
    }
}
