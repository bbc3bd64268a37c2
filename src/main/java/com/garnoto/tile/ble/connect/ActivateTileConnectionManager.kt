/*
 * Runs the scan that picks a Tile to connect to for activation. When activation mode starts,
 * activation scan events are grouped into 2650 ms windows and the strongest signal in each window
 * is kept. That signal must pass an RSSI threshold that loosens with every window, and the chosen
 * device is then connected through TileConnectionClient. The activation GATT callback is held by
 * BleControlStatusManager, and this class reads it, disconnects it, clears it or registers it
 * there. A weakly held listener is told when a device is selected, or when none is found within 30
 * seconds.
 */
package com.garnoto.tile.ble.connect

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.os.Handler
import com.garnoto.tile.analytics.RemoteLogging
import com.garnoto.tile.ble.AlreadyActivatedDeviceFoundWhenActivatingListener
import com.garnoto.tile.ble.BleControlStatusManager
import com.garnoto.tile.ble.gatt.BaseBleGattCallback.BleGattMode
import com.garnoto.tile.ble.gatt.TileBleActivateGattCallback
import com.garnoto.tile.ble.gatt.TileConnectionClient
import com.garnoto.tile.ble.improved.ActivateTileBleConnectionDelegate
import com.garnoto.tile.connect.ConnectionLogicFeatureManager
import com.garnoto.tile.nux.activation.NuxActivationPresenter
import com.pelsaza.android.ble.scan.ScanEvent
import com.pelsaza.android.log.TLog
import com.pelsaza.utils.TileBundle
import com.pelsaza.utils.android.TileSchedulers
import com.pelsaza.utils.kotlin.Provider
import com.pelsaza.utils.rx.mapNotNull
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.flatMapIterable
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

private val TAG = ActivateTileConnectionManager::class.java.name

/**
 * Modes in which the activation callback is still busy with its connection: connecting, connected
 * and services discovered.
 */
private val connectingModes = setOf(BleGattMode.CONNECTING, BleGattMode.CONNECTED, BleGattMode.CONNECTED_AND_SERVICES_DISCOVERED)

/**
 * Implements both activation delegate interfaces, so one instance serves both callers. The start,
 * stop and clear paths all go through stopActivation, onActivationFinished and
 * onActivationTimeout.
 */
class ActivateTileConnectionManager(
    private val connectionLogicFeatureManager: ConnectionLogicFeatureManager,
    private val tileConnectionClient: TileConnectionClient,
    private val bluetoothAdapter: BluetoothAdapter?,
    private val scanEventObservableProvider: Provider<Observable<List<ScanEvent>>>,
    private val bleControlStatusManager: BleControlStatusManager,
    private val uiHandler: Handler,
    private val remoteLogging: RemoteLogging,
    private val tileSchedulers: TileSchedulers
) : ActivateTileBleConnectionDelegate, com.garnoto.tile.connect.ActivateTileBleConnectionDelegate {

    // Held weakly so this manager does not keep the listener alive. Every use goes through get(),
    // so a collected listener simply receives nothing.
    private var listener: WeakReference<AlreadyActivatedDeviceFoundWhenActivatingListener>? = null

    // Counts the 2650 ms scan windows since the scan started, empty windows included. It loosens
    // the RSSI threshold and is reset to 0 when a scan starts or finishes.
    private var scanCount = 0

    // Holds the scan subscription. clear() disposes it but leaves the container usable, so the
    // next start can add a new subscription.
    private val disposables = CompositeDisposable()

    /**
     * Runs 30 seconds after stopActivation and reports "accepted" to the listener.
     * onActivationTimeout, a later stopActivation and a selected Tile remove it.
     */
    private val noDeviceFoundRunnable = Runnable {
        TLog.f(TAG, "no device found runnable")
        remoteLogging.logEvent("DID_NOT_DISCOVER_ANY_DEVICE")
        listener?.get()?.onAlreadyActivatedDeviceAccepted()
    }

    fun getActivationGattCallback(): TileBleActivateGattCallback? {
        return bleControlStatusManager.getActivateCallback()
    }

    fun setActivationGattCallback(gattCallback: TileBleActivateGattCallback?) {
        bleControlStatusManager.activateGattCallback = gattCallback
    }

    override fun onActivationStarted() {
        TLog.f(TAG, "remove Tile activation listener")
        listener?.clear()
        listener = null
    }

    // Returns the scan subscription, or null when the connection-logic feature is off, in which
    // case no scan runs.
    private fun startActivation(): Disposable? {
        if (!connectionLogicFeatureManager.isEnabled()) {
            return null
        }
        TLog.f(TAG, "start activation")

        // First disconnect any pending activate connection
        getActivationGattCallback()?.disconnect(false)

        // Resetting here makes the threshold start at its strictest value, which is -43 in the
        // first window.
        scanCount = 0

        // Flattens each batch of scan events, keeps only activation events, groups them into 2650
        // ms windows and keeps the strongest-RSSI event per window. An empty window still
        // increments scanCount but emits nothing.
        return scanEventObservableProvider.value
            .flatMapIterable()
            .ofType(ScanEvent.Activation::class.java)
            .buffer(2650L, TimeUnit.MILLISECONDS)
            .observeOn(tileSchedulers.newThread2())
            .mapNotNull { activationEvents ->
                scanCount++
                activationEvents.maxByOrNull { it.tileScanResult.rssi }
            }
            .filter { activation ->
                val rssi = activation.tileScanResult.rssi
                // Weaker signals are accepted the more scan windows have passed
                val minRssi = -40 - (scanCount * 3)
                // Example: a Tile at rssi -50 fails window 1 (-43), window 2 (-46) and window 3
                // (-49), then passes from window 4 (-52) on.
                if (rssi >= minRssi) {
                    TLog.f(TAG, "Allowing Tile with rssi=$rssi minRssi=$minRssi")
                    true
                } else {
                    TLog.f(TAG, "Ignoring Tile with rssi=$rssi minRssi=$minRssi")
                    false
                }
            }
            .subscribe { activation ->
                TLog.f(TAG, "Activation ScanEvent selected")
                // A potential activation Tile was found
                listener?.get()?.onAlreadyActivatedDeviceDismissed()
                // Selecting a device cancels the pending 30-second no-device report.
                uiHandler.removeCallbacks(noDeviceFoundRunnable)

                // A null mode, which occurs when no callback exists, is not in connectingModes, so
                // a connection is attempted.
                val gattMode = getActivationGattCallback()?.getGattMode()
                // While the earlier activation connection is still in progress, later windows are
                // skipped rather than opening a second connection.
                if (connectingModes.contains(gattMode)) {
                    TLog.f(TAG, "Tile for Activation still connected")
                    return@subscribe
                }
                connectToActivate(activation)
            }
    }

    // Returns true and forgets the activation callback only when its macAddress equals the given
    // address. Otherwise the callback is left untouched.
    override fun isActivatable(address: String): Boolean {
        TLog.f(TAG, "reset activation GATT callback if currently activating Tile address")
        val activationGattCallback = getActivationGattCallback()

        if (activationGattCallback?.macAddress == address) {
            setActivationGattCallback(null)
            return true
        }
        return false
    }

    // Does nothing when there is no Bluetooth adapter. Otherwise it hands the device for the
    // scanned address to TileConnectionClient and logs the selection.
    private fun connectToActivate(activation: ScanEvent.Activation) {
        if (bluetoothAdapter != null) {
            TLog.f(TAG, "CONNECT TO ACTIVATE: macAddress=${activation.tileScanResult.address}")

            val device = bluetoothAdapter.getRemoteDevice(activation.tileScanResult.address)

            tileConnectionClient.connect(device)

            val bundle = TileBundle()
            bundle.put("mode", "shipping")
            remoteLogging.logActivation("DID_SELECT_DEVICE_TO_ASSOCIATE", bundle)
        }
    }

    // Disconnect and activation-error events need no handling in this manager.
    override fun onDisconnected(device: BluetoothDevice?, address: String?, tileState: Int, gattState: String?) { }

    override fun onDisconnectedWithReason(device: BluetoothDevice?, address: String?, tileState: Int, gattState: String?, reason: Int) { }

    override fun onActivationError(status: Int) { }

    // Registers the activation callback in BleControlStatusManager under its MAC address. Nothing
    // happens when the callback or its address is null.
    override fun onActivationSucceeded() {
        TLog.f(TAG, "Tile being activated has activation value written")

        val activationGattCallback = getActivationGattCallback()
        activationGattCallback?.macAddress?.let { address ->
            bleControlStatusManager.addCallback(address, getActivationGattCallback())
        }
    }

    // Ends activation mode by stopping the scan and cancelling the pending no-device report.
    override fun onActivationTimeout() {
        TLog.f(TAG, "end activation mode")

        onActivationFinished()
        uiHandler.removeCallbacks(noDeviceFoundRunnable)
    }

    // Stops the scan only. The no-device runnable and the listener are left as they are.
    override fun onActivationFinished() {
        TLog.f(TAG, "clear Tile activation state")

        scanCount = 0
        disposables.clear()
    }

    override fun setAlreadyActivatedListener(activatingListener: AlreadyActivatedDeviceFoundWhenActivatingListener) {
        TLog.f(TAG, "set Tile activation listener")

        // Drop any previous listener before setting the new one
        onActivationStarted()

        listener = WeakReference(activatingListener)
    }

    // Starts or restarts the activation scan after clearing the old subscription. The 30-second
    // timer is restarted even when the feature is off and no scan runs.
    override fun stopActivation() {
        TLog.f(TAG, "begin activation mode")

        onActivationFinished()
        val disposable = startActivation()
        if (disposable != null) {
            disposable.addTo(disposables)
        }

        // Report that no device was found if nothing happened within 30 seconds
        uiHandler.removeCallbacks(noDeviceFoundRunnable)
        uiHandler.postDelayed(noDeviceFoundRunnable, TimeUnit.SECONDS.toMillis(30))
    }

    // Passes the flag straight to the activation callback's disconnect. Nothing happens when no
    // callback is set.
    override fun setActivating(disconnect: Boolean) {
        TLog.f(TAG, "disconnect from Tile BLE GATT activate callback")

        getActivationGattCallback()?.disconnect(disconnect)
    }

    /*
     * The activation hooks that the graph and BleControlManager reach through
     * connect.ActivateTileBleConnectionDelegate. setBleActive(true/false) begins / ends activation
     * mode (stopActivation / onActivationTimeout above log "begin" / "end activation mode").
     */
    private var activationPresenter: WeakReference<NuxActivationPresenter>? = null

    // Stored weakly, and null clears it.
    override fun setActivationPresenter(activationPresenter: NuxActivationPresenter?) {
        this.activationPresenter = activationPresenter?.let { WeakReference(it) }
    }

    // Same as stopActivation: starts the scan and the 30-second timer.
    override fun activate() {
        stopActivation()
    }

    // Same as onActivationTimeout: stops the scan and the timer.
    override fun deactivate() {
        onActivationTimeout()
    }

    /**
     * Drops the activation callback when it belongs to this Tile.
     */
    override fun deactivate(tileUuid: String?) {
        // The uuid goes to isActivatable, which compares it with the callback's macAddress and
        // clears the callback only on a match. A null uuid does nothing.
        if (tileUuid != null) {
            isActivatable(tileUuid)
        }
    }

    /**
     * With Bluetooth off the activation scan stops.
     */
    override fun setBleEnabled(enabled: Boolean) {
        // Only disabling acts; enabling does not restart the scan.
        if (!enabled) {
            onActivationFinished()
        }
    }

    /**
     * A pending activation connection is dropped before a new activation.
     */
    override fun prepareActivation() {
        setActivating(false)
    }

    // The BLE connection lifecycle hooks below only log.
    override fun onBleConnectionStart() {
        TLog.f(TAG, "activation BLE connection start")
    }

    override fun onBleConnectionReady() {
        TLog.f(TAG, "activation BLE connection ready")
    }

    override fun onBleConnectionFailed() {
        TLog.f(TAG, "activation BLE connection failed")
    }

    override fun onBleConnectionClosed() {
        TLog.f(TAG, "activation BLE connection closed")
    }

    override fun setBleScanning(value: Boolean) {
        // true starts the scan and the timer. false stops the scan but leaves the no-device timer
        // pending.
        if (value) stopActivation() else onActivationFinished()
    }

    /**
     * No caller in the code narrows this; every device is allowed.
     */
    override fun isBleDeviceAllowed(uuid: String?): Boolean = true
}
