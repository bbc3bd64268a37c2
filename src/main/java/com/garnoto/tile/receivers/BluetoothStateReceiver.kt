/*
 * Registers itself at app start for Bluetooth adapter state changes and for A2DP and headset
 * connection changes, then reacts to those broadcasts. shouldHandle accepts exactly the three
 * actions that onAppStart registers. handleIntent turns completed adapter ON/OFF transitions into
 * BleConnectionDelegate calls and audio-profile disconnects into a restart request to
 * RestartBleManager.
 */
package com.garnoto.tile.receivers

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.garnoto.tile.TileApplication
import com.garnoto.tile.applifecycle.AppLifecycleObject
import com.garnoto.tile.ble.TileBleClient
import com.garnoto.tile.responsibilities.NotificationsDelegate
import com.garnoto.tile.restartblestack.RestartBleManager
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate
import com.pelsaza.core.app.process.logging.StartReason
import com.pelsaza.core.appstate.AppStateTrackerDelegate
import com.pelsaza.core.connection.ble.BleConnectionDelegate
import com.pelsaza.core.di.DaggerReceiver
import javax.inject.Inject
import timber.log.Timber

class BluetoothStateReceiver : DaggerReceiver(), AppLifecycleObject {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var appStateTrackerDelegate: AppStateTrackerDelegate

    @Inject
    lateinit var persistenceDelegate: PersistenceDelegate

    @Inject
    lateinit var tileBleClient: TileBleClient

    @Inject
    lateinit var notificationsDelegate: NotificationsDelegate

    @Inject
    lateinit var bleConnectionDelegate: BleConnectionDelegate

    @Inject
    lateinit var restartBleManager: RestartBleManager

    override fun inject() {
        TileApplication.appComponent().injectBluetoothStateReceiver(this)
    }

    /**
     * Tags starts caused by this receiver with StartReason.BluetoothState.
     */
    override fun getStartReason(): StartReason {
        return StartReason.BluetoothState
    }

    override fun handleIntent(context: Context, intent: Intent) {
        when (intent.action) {
            BluetoothAdapter.ACTION_STATE_CHANGED -> {

                // A missing extra gives -1, which equals no adapter state, so such an intent falls
                // through every branch below.
                val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1)
                val previousState = intent.getIntExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, -1)
                // This check only logs. It fires for an OFF reached from TURNING_OFF when there is
                // no default adapter or it has no LE scanner.
                if (previousState == BluetoothAdapter.STATE_TURNING_OFF && state == BluetoothAdapter.STATE_OFF &&
                    BluetoothAdapter.getDefaultAdapter()?.bluetoothLeScanner == null
                ) {
                    Timber.i("Bluetooth app is terminated")
                }

                // TURNING_ON and TURNING_OFF match no branch, so the delegate hears only completed
                // transitions.
                when (state) {
                    BluetoothAdapter.STATE_OFF -> {
                        Timber.i("bluetooth state OFF")

                        bleConnectionDelegate.onBleDisconnected()
                    }
                    BluetoothAdapter.STATE_ON -> {
                        Timber.i("bluetooth state ON")

                        bleConnectionDelegate.onBleConnected()
                    }
                }
            }
            "android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED", "android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED" -> {
                // Connecting and connected states, and the -1 default for a missing extra, are
                // ignored.
                val state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1)
                when (state) {
                    // A disconnected audio profile asks for a BLE stack restart.
                    BluetoothProfile.STATE_DISCONNECTED -> restartBleManager.sendRestartMessage(7)
                }
            }
        }
    }

    override fun shouldHandle(intent: Intent): Boolean {
        Timber.i("Received intent: ${intent.action}")
        // This list must match the filter built in onAppStart; an action added to only one of them
        // would be dropped here or never delivered.
        return intent.action == BluetoothAdapter.ACTION_STATE_CHANGED ||
            intent.action == "android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED" ||
            intent.action == android.bluetooth.BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED
    }

    override fun onAppStart() {
        // ensureInitialized runs before the injected context is used for registration.
        ensureInitialized()
        val intentFilter = IntentFilter().apply {
            addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
            addAction("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED")
            addAction(android.bluetooth.BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)
        }
        // Registered without a handler, so broadcasts are delivered on the main thread.
        context.registerReceiver(this, intentFilter)
    }
}
