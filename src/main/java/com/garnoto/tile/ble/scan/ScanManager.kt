/*
 * Drives BLE scanning from app lifecycle and environment events by telling ScanClient to start or
 * stop foreground, activation and location-update scans. onAppInitialize registers the inner
 * listeners with their notifiers, so listener-driven scans only begin after it has run. Lifecycle
 * callbacks set inBackground, the shared flag that decides whether foreground scans may start.
 * Changes in location and Bluetooth availability go through applyScanState. Accepted locations and
 * permission changes start scans directly.
 */
package com.garnoto.tile.ble.scan

import android.location.Location
import com.garnoto.tile.applifecycle.AppLifecycleObject
import com.garnoto.tile.ble.BleControlDelegate
import com.garnoto.tile.location.state.LocationConnectionChangedListener
import com.garnoto.tile.location.state.LocationConnectionChangedManager
import com.garnoto.tile.managers.BleConnectionChangedManager
import com.garnoto.tile.tag.TagManager
import com.garnoto.tile.tag.TagManagerImpl
import com.pelsaza.android.ble.scan.ScanType
import com.pelsaza.android.ble.scan.client.ScanClient
import com.pelsaza.android.ble.scan.scanner.ScanStopReason
import com.pelsaza.android.location.LocationListener
import com.pelsaza.android.location.LocationListeners
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import com.pelsaza.core.connection.ble.BleConnectionChangedListener
import com.pelsaza.core.permissions.bluetooth.NearbyPermissionChangeListener
import com.pelsaza.core.permissions.bluetooth.NearbyPermissionChangeNotifier
import com.pelsaza.core.permissions.location.LocationPermissionChangeListener
import com.pelsaza.core.permissions.location.LocationPermissionNotifier

class ScanManager(
    val scanClient: ScanClient,
    val authenticationDelegate: AuthenticationDelegate,
    val locationConnectionChangedManager: LocationConnectionChangedManager,
    val bleConnectionChangedManager: BleConnectionChangedManager,
    val locationListeners: LocationListeners,
    val bleControlDelegate: BleControlDelegate,
    tagManager: TagManagerImpl,
    val nearbyPermissionNotifier: NearbyPermissionChangeNotifier,
    val locationPermissionNotifier: LocationPermissionNotifier
) : AppLifecycleObject {

    /**
     * The constructor takes the concrete TagManagerImpl, but it is stored under the TagManager
     * type, and only isTagRinging is called on it here.
     */
    val tagManager: TagManager = tagManager

    val locationConnectionChangedListener: LocationConnectionChangedListener =
        LocationConnectionChangedListenerImpl()
    val bleConnectionChangedListener: BleConnectionChangedListener = BleConnectionChangedListenerImpl()
    val locationListener: LocationListener = TileLocationListenerImpl()
    val permissionChangeListeners = PermissionChangeListeners()

    /**
     * Starts as true, so foreground scans stay off until onAppForeground runs. Every foreground
     * start checks it except onLogIn.
     */
    var inBackground = true

    override fun onAppInitialize() {
        locationConnectionChangedManager.addListener(locationConnectionChangedListener)
        bleConnectionChangedManager.addListener(bleConnectionChangedListener)
        locationListeners.registerListener(locationListener)
        nearbyPermissionNotifier.registerListener(permissionChangeListeners)
        locationPermissionNotifier.registerListener(permissionChangeListeners)
    }

    override fun onAppBackground() {
        inBackground = true
        // Passes 30000L to stopScan, unlike stopScanImmediately, which takes no such value.
        scanClient.stopScan(ScanType.Foreground, 30000L, ScanStopReason.AppMovesToBackground)
    }

    override fun onAppForeground() {
        inBackground = false
        // Foreground scanning resumes only for a logged-in user; if there is none, onLogIn starts
        // it when a login happens.
        if (authenticationDelegate.isLoggedIn) {
            scanClient.startScan(ScanType.Foreground, null)
        }
    }

    override fun onLogIn(userId: String) {
        // Does not check inBackground, so a login while the app is in the background still starts
        // the foreground scan.
        scanClient.startScan(ScanType.Foreground, null)
    }

    /** Stops the scan of [type] at once (ScanClient.stopScanImmediately: no delay). */
    fun stopScanImmediately(type: ScanType, reason: ScanStopReason) {
        ScanClient.stopScanImmediately(scanClient, type, reason)
    }

    /**
     * Called once a Tile is activated, right after the activation scan was stopped
     * (NuxActivationPresenter.onActivationSuccess): scanning goes back to its normal state, the
     * foreground scan while the app is in the foreground and BLE is no longer in activation mode.
     * No code shows an "ephemeral device" or a connection held here; this body is the reading of
     * the call site.
     */
    fun cleanupConnectionIfEphemeralDevice() {
        if (!bleControlDelegate.isActivated() && !inBackground) {
            scanClient.startScan(ScanType.Foreground, null)
        }
    }

    // Restarts scanning when an environment condition comes back, stops it when one is lost
    private fun applyScanState(
        isEnabled: Boolean,
        stopReason: ScanStopReason
    ) {
        if (isEnabled) {
            // Activation mode comes first, and an activation scan starts even in the background.
            // For example, if BLE comes back while inBackground is true and activation is off,
            // nothing starts.
            if (bleControlDelegate.isActivated()) {
                scanClient.startScan(ScanType.Activation, null)
            } else if (!inBackground) {
                scanClient.startScan(ScanType.Foreground, null)
            }
        } else {
            // Any loss calls onScanStopped with this listener's reason, LocationDisabled or
            // AdapterDisabled, whatever scan type is running.
            scanClient.onScanStopped(stopReason)
        }
    }

    inner class LocationConnectionChangedListenerImpl : LocationConnectionChangedListener {
        override fun onConnectionChanged(isEnabled: Boolean) {
            applyScanState(isEnabled, ScanStopReason.LocationDisabled)
        }
    }

    inner class BleConnectionChangedListenerImpl : BleConnectionChangedListener {
        override fun onBleConnectionChanged(isEnabled: Boolean) {
            applyScanState(isEnabled, ScanStopReason.AdapterDisabled)
        }
    }

    inner class TileLocationListenerImpl : LocationListener {
        override fun onLocationAccepted(location: Location, id: String) {
            // Location-driven scans run only in the background and are skipped while a tag rings.
            // Each accepted location asks for a LocationUpdate scan with LOCATION_SCAN_DURATION,
            // 30000L.
            if (inBackground && !tagManager.isTagRinging()) {
                scanClient.startScan(ScanType.LocationUpdate, LOCATION_SCAN_DURATION)
            }
        }
    }

    /**
     * One instance is registered with both permission notifiers. Either change restarts the
     * foreground scan while the app is in the foreground. Unlike applyScanState, it ignores
     * activation mode and never stops scanning.
     */
    inner class PermissionChangeListeners :
        NearbyPermissionChangeListener,
        LocationPermissionChangeListener {
        override fun onLocationPermissionChanged() {
            if (!inBackground) {
                scanClient.startScan(ScanType.Foreground, null)
            }
        }

        override fun onNearbyPermissionChanged() {
            if (!inBackground) {
                scanClient.startScan(ScanType.Foreground, null)
            }
        }
    }

    companion object {
        private const val LOCATION_SCAN_DURATION = 30000L
    }
}
