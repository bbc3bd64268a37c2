/*
 * Starts and stops BLE scans through BluetoothAdapterHelper.scan, passing true to start and false
 * to stop. A scan reports either through a broadcast PendingIntent, when its receiver is
 * BluetoothScanReceiver, or through the in-process scanCallback. scanDataHolder holds the current
 * scan. It is set after a start is allowed, or by startPendingScan, and cleared only by a
 * successful stop. scanResultListener is registered for PendingIntent scans so that failures
 * coming back through the receiver reach handleScanFailure, and it is removed in
 * notifyScanStopped. scanWindowCounter gates each start and records each stop.
 */
package com.pelsaza.android.ble.scan.scanner

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.garnoto.tile.utils.AppTargetSdkHelper
import com.pelsaza.android.analytics.dcs.Dcs
import com.pelsaza.android.analytics.dcs.logEvent
import com.pelsaza.android.ble.scan.ScanLogger
import com.pelsaza.android.ble.scan.ScanResultReceiver
import com.pelsaza.android.ble.scan.ScanType
import com.pelsaza.android.ble.scan.result.ScanResultListener
import com.pelsaza.android.ble.scan.result.ScanResultNotifier
import com.pelsaza.android.ble.scan.result.TileScanResult
import com.pelsaza.android.ble.scan.type.ScanConfiguration
import com.pelsaza.android.ble.scan.utils.BleStateTracker
import com.pelsaza.android.ble.scan.utils.ScanWindowCounter
import com.pelsaza.core.ble.utils.BluetoothAdapterHelper
import com.pelsaza.core.ble.utils.ScanFailureReason
import javax.inject.Inject
import timber.log.Timber

@SuppressLint("MissingPermission")
class BluetoothScannerImpl @Inject constructor(
    private val context: Context,
    private val appTargetSdkHelper: AppTargetSdkHelper,
    private val bluetoothAdapterHelper: BluetoothAdapterHelper,
    private val scanResultNotifier: ScanResultNotifier,
    private val scanLogger: ScanLogger,
    private val scanWindowCounter: ScanWindowCounter,
    private val bleStateTracker: BleStateTracker
) : BluetoothScanner {

    private val scanCallback: ScanCallback = ScanCallbackImpl()
    private val scanResultListener = ScanResultListenerImpl()

    private var scanDataHolder: ScanDataHolder? = null

    override fun startScan(
        scanType: ScanType,
        configuration: ScanConfiguration,
        onStarted: (ScanType) -> Unit,
        onFailure: (ScanType, ScanFailureReason) -> Unit
    ) {
        // Null unless the type's receiver is BluetoothScanReceiver, which picks callback delivery
        // below.
        val pendingIntent = createPendingIntent(scanType)
        val scanDataHolder = ScanDataHolder(scanType, onFailure, pendingIntent)
        // Adapter-level start errors pass onFailure = null. They are logged and reported to
        // bleStateTracker, but the caller's onFailure is not invoked.
        val error: (ScanFailureReason, Exception?) -> Unit = { scanFailureReason, _ ->
            handleScanFailure(
                isStart = true,
                scanType = scanType,
                scanFailureReason = scanFailureReason,
                onFailure = null
            )
        }
        val success: (BluetoothLeScanner) -> Unit = {
            if (!bluetoothAdapterHelper.isLocationReady()) {
                // With location not ready the scan is not started and scanDataHolder is left
                // unchanged.
                handleScanFailure(
                    isStart = true,
                    scanType = scanType,
                    scanFailureReason = ScanFailureReason.LOCATION_OFF,
                    onFailure = null
                )
            } else if (scanWindowCounter.tryStartScan(scanType)) {
                // Stored only once the window counter allows the start, so stopScan can find the
                // type and PendingIntent later.
                this.scanDataHolder = scanDataHolder
                if (pendingIntent != null) {
                    // The listener is added before the scan starts, so an early failure broadcast
                    // already reaches onScanFailed2.
                    scanResultNotifier.addListener(scanResultListener)
                    it.startScan(configuration.filters, configuration.scanSettings, pendingIntent)
                    Timber.v("start scan with pendingIntent")
                } else {
                    it.startScan(configuration.filters, configuration.scanSettings, scanCallback)
                    Timber.v("start scan with callback")
                }
                val scanType = scanDataHolder.scanType
                Timber.i("actually starting $scanType scan")
                val event = Dcs.createEvent("SCAN_START", "Android", "C")
                event.put("type", scanType.label)
                event.send()
                onStarted.invoke(scanType)
            } else {
                // When tryStartScan refuses, the caller's onFailure is called directly. Nothing is
                // logged and no holder is stored.
                onFailure.invoke(
                    scanType,
                    ScanFailureReason.SCAN_FAILED_SCANNING_TOO_FREQUENTLY
                )
            }
        }
        bluetoothAdapterHelper.scan(true, error, success)
    }

    /**
     * Calls nothing on the BLE scanner. It only records the holder and listener, so a later
     * stopScan will stop this PendingIntent and clear the state.
     */
    override fun startPendingScan(
        scanType: ScanType,
        configuration: ScanConfiguration,
        onFailure: (ScanType, ScanFailureReason) -> Unit
    ) {
        val pendingIntent = createPendingIntent(scanType)
        this.scanDataHolder = ScanDataHolder(scanType, onFailure, pendingIntent)
        scanResultNotifier.addListener(scanResultListener)
    }

    override fun stopScan(stopReason: ScanStopReason, callback: (Boolean) -> Unit) {
        val data = scanDataHolder
        // With no recorded scan the stop is still reported, under ScanType.None.
        if (data == null) {
            notifyScanStopped(ScanType.None, stopReason, null, callback)
            return
        }
        // On a stop error the holder is kept, so a later stopScan retries with the same data. The
        // stop is still reported, with the failure reason.
        val error: (ScanFailureReason, Exception?) -> Unit = { scanFailureReason, _ ->
            handleScanFailure(
                isStart = false,
                scanType = data.scanType,
                scanFailureReason = scanFailureReason,
                onFailure = null
            )
            notifyScanStopped(data.scanType, stopReason, scanFailureReason, callback)
        }
        // Stops the in-process callback in every case, and the PendingIntent only when one was
        // used.
        val success: (BluetoothLeScanner) -> Unit = {
            it.stopScan(scanCallback)
            if (data.pendingIntent != null) it.stopScan(data.pendingIntent)
            scanDataHolder = null
            notifyScanStopped(data.scanType, stopReason, null, callback)
        }
        bluetoothAdapterHelper.scan(false, error, success)
    }

    /**
     * Uses request code 0 with FLAG_UPDATE_CURRENT passed through appTargetSdkHelper. Repeated
     * calls for the same receiver therefore update the extras on the matching PendingIntent, so
     * the latest scanType is what BluetoothScanReceiver reads.
     */
    private fun createPendingIntent(scanType: ScanType): PendingIntent? {
        if (scanType.receiver is ScanResultReceiver.BluetoothScanReceiver) {
            val intent = Intent(context, BluetoothScanReceiver::class.java)
            intent.putExtra("scanType", Bundle().also { it.putParcelable("scanType", scanType) })
            return PendingIntent.getBroadcast(
                context,
                0,
                intent,
                appTargetSdkHelper.getPendingIntentFlagMutableOrDefault(
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            )
        } else {
            return null
        }
    }

    /**
     * The caller's callback runs only when non-null. Only start failures reach bleStateTracker.
     */
    private fun handleScanFailure(
        isStart: Boolean,
        scanType: ScanType,
        scanFailureReason: ScanFailureReason,
        onFailure: ((ScanType, ScanFailureReason) -> Unit)?
    ) {
        scanLogger.logScanFailed(scanFailureReason)
        onFailure?.invoke(scanType, scanFailureReason)
        if (isStart) {
            bleStateTracker.onScanStartFailed(scanFailureReason)
            Timber.e("Scan Start failed for $scanType $scanFailureReason")
        } else {
            Timber.e("Scan Stop failed for $scanType due to $scanFailureReason")
        }
    }

    /**
     * Every stop path ends here, whether it succeeded or not. It removes the listener, records the
     * stop in the window counter, sends SCAN_STOP and then calls back.
     */
    private fun notifyScanStopped(
        scanType: ScanType,
        stopReason: ScanStopReason,
        scanFailureReason: ScanFailureReason?,
        callback: (Boolean) -> Unit
    ) {
        scanResultNotifier.removeListener(scanResultListener)
        scanWindowCounter.recordStopScan(scanType, stopReason)
        logEvent("SCAN_STOP", "Android", "C") {
            put("type", scanType.label)
            put("reason", stopReason.toString())
            if (scanFailureReason != null) {
                put("reason_for_failure", scanFailureReason.toString())
                Timber.w(
                    "scan stop failed " +
                        "scanStop: $scanType, stopReason: $stopReason, scanFailureReason: $scanFailureReason"
                )
            } else {
                Timber.i(
                    "scan stop success " +
                        "scanStop: $scanType, stopReason: $stopReason"
                )
            }
        }
        // True only for a scan with a real, non-callback receiver during which no found scan was
        // recorded. For example, a PendingIntent scan with no result batches yields true, and any
        // callback scan yields false.
        callback(
            scanType.receiver !is ScanResultReceiver.None &&
                scanType.receiver !is ScanResultReceiver.ScanCallback &&
                scanWindowCounter.hasNoFoundScans()
        )
    }

    /**
     * Path for scans started without a PendingIntent.
     */
    private inner class ScanCallbackImpl : ScanCallback() {
        override fun onScanFailed(errorCode: Int) {
            // The failure is forwarded to scanResultNotifier and also handled here, with the
            // caller's onFailure taken from scanDataHolder.
            val scanType = scanDataHolder?.scanType ?: ScanType.None
            scanResultNotifier.notifyScanFailedAsync(scanType, errorCode)
            handleScanFailure(
                isStart = true,
                scanType = scanType,
                scanFailureReason = toScanFailureReason(errorCode),
                onFailure = scanDataHolder?.onFailureCallback
            )
        }

        /**
         * Results are not forwarded; a type other than BleCheck only produces a warning.
         */
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            val scanType = scanDataHolder?.scanType ?: ScanType.None
            if (scanType !is ScanType.BleCheck) {
                Timber.w("scan type found other than BleCheck: $scanType")
            }
        }
    }

    /**
     * Result batches are ignored here.
     */
    private inner class ScanResultListenerImpl : ScanResultListener {
        override fun onScanResults(scanResults: ArrayList<TileScanResult>) {
        }

        /**
         * The receiver check limits handling to PendingIntent scans. Callback-scan failures are
         * already handled in ScanCallbackImpl.
         */
        override fun onScanFailed2(scanType: ScanType, errorCode: Int) {
            if (scanType.receiver is ScanResultReceiver.BluetoothScanReceiver) {
                handleScanFailure(
                    isStart = true,
                    scanType = scanType,
                    scanFailureReason = toScanFailureReason(errorCode),
                    onFailure = scanDataHolder?.onFailureCallback
                )
            }
        }
    }
}
