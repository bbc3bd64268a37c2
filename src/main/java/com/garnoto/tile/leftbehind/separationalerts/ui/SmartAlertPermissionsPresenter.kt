package com.garnoto.tile.leftbehind.separationalerts.ui

import android.content.Context
import android.content.res.Configuration
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.pelsaza.android.analytics.dcs.Dcs
import com.pelsaza.core.connection.ble.BleConnectionChangedListener
import com.garnoto.tile.location.state.LocationConnectionChangedListener
import com.garnoto.tile.location.state.LocationConnectionChangedManager
import com.garnoto.tile.managers.BleConnectionChangedManager
import com.garnoto.tile.presenters.BaseMvpPresenter
import java.util.Locale

/**
 * Value logged as the "direction" field of the screen event when the screen is created.
 */
private const val DIRECTION_ENTER = "enter"
private const val DIRECTION_EXIT = "exit"

class SmartAlertPermissionsPresenter(
    val activity: Context,
    val permissionItemFactory: PermissionItemFactory,
    val locationConnectionChangedManager: LocationConnectionChangedManager,
    val bleConnectionChangedManager: BleConnectionChangedManager,
) : BaseMvpPresenter<SmartAlertPermissionsView>() {

    // While true, items that are already granted are still listed
    var firstLoad: Boolean = true

    // Observes life cycle events to help build permission items
    val lifecycleObserver = LifecycleEventObserver { _, event ->
        when (event) {
            // Logged once per lifecycle, before any item list is built.
            Lifecycle.Event.ON_CREATE -> {
                trackScreenDirection(DIRECTION_ENTER)
            }
            // Rebuilt on every resume, so changes made in system settings show when the user comes
            // back.
            Lifecycle.Event.ON_RESUME -> {
                setupItems()
            }
            // The same listener instance must be removed from both managers, or it keeps calling
            // into a destroyed screen.
            Lifecycle.Event.ON_DESTROY -> {
                bleConnectionChangedManager.removeListener(listener)
                locationConnectionChangedManager.removeListener(listener)
                trackScreenDirection(DIRECTION_EXIT)
            }
            else -> {
            }
        }
    }

    /**
     * Inner so it can call setupItems; any Bluetooth or Location change rebuilds the whole list.
     */
    inner class SmartAlertPermissionsListener :
        BleConnectionChangedListener, LocationConnectionChangedListener {

        override fun onBleConnectionChanged(bleConnected: Boolean) {
            setupItems()
        }

        override fun onConnectionChanged(systemLocationEnabled: Boolean) {
            setupItems()
        }
    }

    // Listens for changes in Bluetooth and Location settings to keep the permission items updated.
    val listener = SmartAlertPermissionsListener()

    private fun trackScreenDirection(direction: String) {
        // The location status is reported in English regardless of the device locale
        val configuration = Configuration(activity.resources.configuration)
        // Changes only the copied configuration, so the activity's own locale is untouched.
        configuration.setLocale(Locale.ENGLISH)
        val localeOverriddenContext = activity.createConfigurationContext(configuration)
        val localeOverriddenResources = localeOverriddenContext.resources
        val locationPermissionText =
            localeOverriddenResources.getString(permissionItemFactory.createLocationItem().status)

        val tileEvent = Dcs.createEvent(
            "SA_DID_REACH_PERMISSIONS_SETTINGS_SCREEN",
            "UserAction", "B"
        )
        val permissions = tileEvent.bundle
        tileEvent.put("push_notification", permissionItemFactory.createNotificationItem().enabled)
        permissions.put("location_access", locationPermissionText)
        tileEvent.put("bluetooth", permissionItemFactory.createBluetoothItem().isEnabled())
        permissions.put("direction", direction)
        tileEvent.send()
    }

    /**
     * Set up the permission items for the screen.
     *
     * On first load, all of the items are added to the view.
     * After that, only items that haven't yet been granted are added, and the view is
     * hidden when none remain. Items not yet granted come first.
     */
    private fun setupItems() {
        // Cleared first, so repeated calls replace the list instead of appending duplicates.
        view?.clearItems()

        // sortedBy is stable and false sorts before true, so items not yet enabled come first and
        // keep the factory's order within each group.
        val permissionItems = mutableListOf<SmartAlertPermissionItem>().apply {
            permissionItemFactory.createAllItems().forEach {
                if (firstLoad) {
                    add(it)
                } else if (!it.isEnabled()) {
                    add(it)
                }
            }
        }.sortedBy { it.isEnabled() }

        // With no view attached, nothing is added.
        permissionItems.forEach { item ->
            view?.addItem(item)
        }

        // Visibility is only changed after the first load, so the first load never hides the
        // screen, even when every item is enabled.
        if (!firstLoad) {
            val visibility = if (permissionItems.isEmpty()) View.GONE else View.VISIBLE
            view?.setVisibility(visibility)
        }
        firstLoad = false
    }
}
