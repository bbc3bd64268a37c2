package com.pelsaza.android.ble.scan.utils

import com.pelsaza.android.ble.GattError
import com.pelsaza.android.time.TileClock
import com.pelsaza.core.ble.utils.ScanFailureReason
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * Follows the health of the Bluetooth stack: a failure is detected by a failed scan start or a
 * GATT error and tracked (BluetoothFailureTracker) until scans and connections succeed again;
 * Bluetooth restarts are counted in a BleRestartTracker.
 */
@Singleton
class BleStateTracker @Inject constructor(private val tileClock: TileClock) {

    private var failureTracker: BluetoothFailureTracker? = null
    private var restartTracker: BleRestartTracker? = null

    /** A scan could not start: opens a failure, or extends the open one. */
    @Synchronized
    fun onScanStartFailed(scanFailureReason: ScanFailureReason) {
        val now = tileClock.currentTimeMillis()
        val tracker = failureTracker
            ?: BluetoothFailureTracker(scanFailureReason.toString(), "scan_start", now).also { failureTracker = it }
        if (tracker.lastScanFailureTime == 0L) {
            tracker.lastScanFailureTime = now
        } else {
            tracker.totalScanFailureDuration += now - tracker.lastScanFailureTime
            tracker.lastScanFailureTime = now
        }
        tracker.lastFailureTime = now
        tracker.status = "ScanFailure"
        Timber.w("Scan start failed: $tracker")
    }

    /** A scan started again after a failure. */
    @Synchronized
    fun onScanStarted() {
        val tracker = failureTracker ?: return
        val now = tileClock.currentTimeMillis()
        if (tracker.lastScanFailureTime != 0L) {
            tracker.totalScanFailureDuration += now - tracker.lastScanFailureTime
            tracker.scanRecoveryCount++
            tracker.lastScanFailureTime = 0L
        }
        tracker.lastScanSuccessTime = now
        tracker.status = "ScanRecovered"
        Timber.i("Scan recovered: $tracker")
    }

    /** A connection failed with a GATT error. */
    @Synchronized
    fun onGattError(gattError: GattError) {
        val now = tileClock.currentTimeMillis()
        val tracker = failureTracker
            ?: BluetoothFailureTracker("N/A", "gatt_error", now).also { failureTracker = it }
        tracker.connectionFailureCount++
        tracker.lastFailureTime = now
        tracker.recordGattError(now, gattError)
    }

    /** A connection succeeded: an open failure whose scans work again is closed. */
    @Synchronized
    fun onConnectionSuccess() {
        val tracker = failureTracker ?: return
        tracker.connectionSuccessTime = tileClock.currentTimeMillis()
        if (tracker.lastScanFailureTime == 0L) {
            tracker.status = "Recovered"
            Timber.i("Bluetooth recovered: $tracker")
            failureTracker = null
        }
    }

    /** The app was ended while the Bluetooth stack failed, by the given method. */
    @Synchronized
    fun onAppTerminated(method: Any) {
        val tracker = failureTracker ?: return
        val now = tileClock.currentTimeMillis()
        val terminate = tracker.bluetoothAppTerminateTracker
            ?: BluetoothFailureTracker.BluetoothAppTerminate(now).also { tracker.bluetoothAppTerminateTracker = it }
        terminate.lastTime = now
        terminate.methods.add(method)
        terminate.count++
    }

    /** Bluetooth was restarted. */
    @Synchronized
    fun onBleRestart() {
        val now = tileClock.currentTimeMillis()
        val tracker = restartTracker ?: BleRestartTracker(now).also { restartTracker = it }
        tracker.lastRestartTime = now
        tracker.restartCount++
        Timber.i("Bluetooth restart: $tracker")
    }
}
