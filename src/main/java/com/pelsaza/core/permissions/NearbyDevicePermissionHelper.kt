/*
 * Decides whether the BLUETOOTH_SCAN nearby-devices permission is granted or already handled, and
 * starts a request for it. On construction it registers a multiple-permission result launcher with
 * the activity, and grants reported through that launcher reach the listeners from
 * NearbyPermissionChangeNotifier. requestNearbyPermission hands the request to
 * AndroidSystemPermissionHelper together with a receiver. The default inner receiver either fires
 * the registered launcher or falls back to the NUX permission dialog. The helper must be built
 * before the activity starts, because the default receiver's requestPermission throws when no
 * launcher was registered.
 */
package com.pelsaza.core.permissions

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.edit
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.garnoto.tile.utils.AppTargetSdkHelper
import com.pelsaza.core.permissions.bluetooth.AnalyticsBluetoothPermissionHelper
import com.pelsaza.core.permissions.bluetooth.NearbyPermissionChangeNotifier
import dagger.Lazy

class NearbyDevicePermissionHelper(
    private val activity: FragmentActivity,
    private val targetSdkHelper: AppTargetSdkHelper,
    private val systemPermissionHelper: AndroidSystemPermissionHelper,
    private val nuxPermissionsLauncher: Lazy<NuxPermissionsLauncher>,
    private val analyticsPermissionHelper: AnalyticsBluetoothPermissionHelper,
    private val nearbyChangeNotifier: NearbyPermissionChangeNotifier
) {
    /**
     * Stays null when the init block finds the activity already started, and
     * DefaultNearbyDevicePermissionReceiver.requestPermission then throws.
     */
    private var nearbyPermissionLauncher: ActivityResultLauncher<Array<String>>? = null

    init {
        // The result launcher may only be registered while the activity is not yet started.
        activity.lifecycleScope.launchWhenCreated {
            if (!activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                nearbyPermissionLauncher = activity.registerForActivityResult(
                    ActivityResultContracts.RequestMultiplePermissions()
                ) { result ->
                    // Listeners are notified once, and only when every requested entry is granted.
                    if (result.isNotEmpty() && result.values.all { it }) {
                        nearbyChangeNotifier.getIterable().forEach { listener -> listener.onNearbyPermissionChanged() }
                    }
                }
            }
        }
    }

    val isNearbyPermissionGranted: Boolean
        get() = if (!targetSdkHelper.isNearbyDevicesPermissionSupported()) {
            false
        } else {
            // Any check result other than PERMISSION_DENIED counts as granted; when the SDK helper
            // reports no support, the answer is false without asking the system.
            systemPermissionHelper.checkPermission(activity, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_DENIED
        }

    val isNearbyPermissionHandled: Boolean
        get() = targetSdkHelper.hasNearbyDevicesPermission(activity)

    fun requestNearbyPermissionIfNeeded() {
        if (isNearbyPermissionHandled) return
        requestNearbyPermission(DefaultNearbyDevicePermissionReceiver(activity))
    }

    fun requestNearbyPermission(receiver: PermissionDialogReceiver) {
        if (targetSdkHelper.isNearbyDevicesPermissionSupported()) {
            systemPermissionHelper.requestPermission(activity, Manifest.permission.BLUETOOTH_SCAN, receiver)
        } else {
            // Without support the receiver is told the request failed, and the default receiver
            // answers that by opening the NUX dialog.
            receiver.onDialogResult(false)
        }
        // The flag is written on both branches, right after the request is started, whatever the
        // user later chooses.
        analyticsPermissionHelper.preferences.edit {
            putBoolean("HAS_DETERMINED_BLUETOOTH_PERMISSION", true)
        }
    }

    inner class DefaultNearbyDevicePermissionReceiver(
        activity: FragmentActivity,
    ) : PermissionDialogReceiver {
        /**
         * Typed as Activity and shadowing the outer activity property, so the NUX dialog gets the
         * constructor argument.
         */
        private val activity: Activity = activity
        private val source = "banner"

        override fun requestPermission() {
            val launcher = nearbyPermissionLauncher
                ?: throw IllegalStateException("NearbyDevicePermissionHelper must be injected to Activity")
            launcher.launch(PermissionsConstants.NEARBY_DEVICE_PERMISSIONS)
        }

        /**
         * True fires the registered launcher for NEARBY_DEVICE_PERMISSIONS; false resolves the
         * lazy NuxPermissionsLauncher only at this point and shows its dialog tagged "banner".
         */
        override fun onDialogResult(result: Boolean) {
            if (result) {
                requestPermission()
            } else {
                nuxPermissionsLauncher.get().showPermissionDialog(activity, source)
            }
        }
    }
}
