/*
 * Drives the nearby-device permission screen. Click actions from the listener come here, and the
 * presenter answers by asking its view to request the permission, show a skip dialog or enable
 * Continue. Each step also logs an analytics event. The permissions field picks which family of
 * event names is used. It is read on every call, so set it before onStart if the screen-reached
 * event should carry it.
 */
package com.pelsaza.core.permissions.fragments.nearbydevice

import com.pelsaza.android.analytics.dcs.logEvent
import com.pelsaza.core.permissions.NearbyDevicePermissionHelper
import com.pelsaza.core.permissions.bluetooth.AnalyticsBluetoothPermissionHelper
import com.pelsaza.core.permissions.bluetooth.NearbyPermissionChangeNotifier
import com.pelsaza.mvx.BaseLifecyclePresenter

class NuxNearbyDevicePermissionPresenter(
    private val nearbyDevicePermissionHelper: NearbyDevicePermissionHelper,
    private val analyticsBluetoothPermissionHelper: AnalyticsBluetoothPermissionHelper,
    private val nearbyPermissionChangeNotifier: NearbyPermissionChangeNotifier,
) : BaseLifecyclePresenter<NuxNearbyPermissionView>() {

    /**
     * Holds a flow label. Only "scan_and_secure" switches to the scan-and-secure event names; any
     * other value, including null, is logged as the "flow" parameter.
     */
    var permissions: String? = null

    override fun onStart() {
        // If the permission is already handled, Continue is enabled at once and no screen-reached
        // event is logged.
        val canMoveForward = nearbyDevicePermissionHelper.isNearbyPermissionHandled
        if (canMoveForward) {
            view?.setContinueEnabled(true)
            return
        }
        if (permissions == "scan_and_secure") {
            logEvent("DID_REACH_SCAN_AND_SECURE_PERMISSION_SCREEN") {
                putParameter("permission", "nearby_device")
                putBoolean(
                    "can_ask_for_permission",
                    nearbyDevicePermissionHelper.isNearbyPermissionGranted
                )
            }
        } else {
            logEvent("DID_REACH_NUX_NEARBY_DEVICE_PERMISSION_SCREEN") {
                putParameter("flow", permissions)
                putBoolean(
                    "can_ask_for_permission",
                    nearbyDevicePermissionHelper.isNearbyPermissionGranted
                )
            }
        }
    }

    /**
     * The permission type comes from the analytics helper, not a fixed string, and "flow" may be
     * logged as null.
     */
    fun logNearbyDevicePermissionStatus(eventName: String) {
        logEvent(eventName) {
            val permissionType = analyticsBluetoothPermissionHelper.permissionType()
            putParameter("permission", permissionType)
            putParameter(
                "flow",
                permissions
            )
        }
    }

    fun onActionAllow() {
        // A null view skips the request, but the action event below is still logged.
        view?.requestPermission()
        val permission = "nearby_device"
        if (permissions == "scan_and_secure") {
            logEvent("DID_TAKE_ACTION_SCAN_AND_SECURE_PERMISSION_SCREEN") {
                putParameter("permission", permission)
                putParameter("action", "enable_nearby_device")
            }
        } else {
            logEvent("DID_TAKE_ACTION_NUX_NEARBY_DEVICE_PERMISSION_SCREEN") {
                val canAskForPermission = nearbyDevicePermissionHelper.isNearbyPermissionGranted
                putBoolean(
                    "can_ask_for_permission",
                    canAskForPermission
                )
                // For example, when not granted, the event logs can_ask_for_permission=false and
                // action "ok"; when granted, it logs true and "next".
                val action = if (canAskForPermission) "next" else "ok"
                putParameter("action", action)
            }
        }
    }

    /**
     * This always logs the non-scan-and-secure event name, even in the scan-and-secure flow, and
     * then records that the skip pop-up was shown.
     */
    fun onActionSkip() {
        view?.showSkipDialog()
        logEvent("DID_TAKE_ACTION_NUX_NEARBY_DEVICE_PERMISSION_SCREEN") {
            putParameter("action", "skip")
        }
        logEvent("DID_SHOW_POP_UP") {
            putParameter("name", "skip_nearby_device")
            putParameter("type", "nearby_device")
        }
    }

    /**
     * This only logs: Continue stays as it was, so the user must still allow or skip.
     */
    fun onActionDialogBack() {
        logEvent("DID_TAKE_ACTION_POP_UP") {
            putParameter("name", "skip_nearby_device")
            putParameter("type", "nearby_device")
            putParameter("action", "go_back")
        }
    }

    fun onActionDialogSkip() {
        // Apart from onStart, this is the only place in this presenter that enables Continue.
        view?.setContinueEnabled(true)
        logEvent("DID_TAKE_ACTION_POP_UP") {
            putParameter("name", "skip_nearby_device")
            putParameter("type", "nearby_device")
            putParameter("action", "skip")
        }
    }
}
