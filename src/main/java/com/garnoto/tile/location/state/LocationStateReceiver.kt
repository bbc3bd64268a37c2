/*
 * Turns system location-provider change broadcasts into connected or disconnected calls on the
 * injected delegate. The receiver registers itself when the app initializes, so every lateinit
 * field it uses must be injected before onAppInitialize runs, or reading it throws.
 */
package com.garnoto.tile.location.state

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import com.garnoto.tile.applifecycle.AppLifecycleObject
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate
import com.garnoto.tile.utils.LocationUtils
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import com.pelsaza.core.appstate.AppStateTrackerDelegate
import javax.inject.Inject

val locationStateReceiverClassName: String = LocationStateReceiver::class.java.name

/**
 * Hears the system's location provider changes and passes location on and off to
 * [connectionChangedDelegate].
 */
class LocationStateReceiver : BroadcastReceiver(), AppLifecycleObject {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var authenticationDelegate: AuthenticationDelegate

    @Inject
    lateinit var persistenceDelegate: PersistenceDelegate

    @Inject
    lateinit var connectionChangedDelegate: LocationConnectionChangedDelegate

    @Inject
    lateinit var appStateTracker: AppStateTrackerDelegate

    override fun onAppInitialize() {
        context.registerReceiver(this, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Only provider-change broadcasts are acted on; any other action is ignored.
        if (intent.action != LocationManager.PROVIDERS_CHANGED_ACTION) return
        // The current setting is read on every broadcast and forwarded even when it has not
        // changed, so the delegate can get the same call twice in a row.
        if (LocationUtils.isLocationEnabled(context)) {
            connectionChangedDelegate.onLocationConnected()
        } else {
            connectionChangedDelegate.onLocationDisconnected()
        }
    }
}
