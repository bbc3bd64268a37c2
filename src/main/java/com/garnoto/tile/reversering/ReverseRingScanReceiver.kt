/*
 * Receives the broadcasts that the platform BLE scanner sends to a PendingIntent during reverse
 * ring scans. Each intent carries either an error code or a list of scan results. Either one is
 * forwarded asynchronously to ScanResultNotifier, tagged as a reverse ring scan. Injected fields
 * come from the application component.
 */
package com.garnoto.tile.reversering

import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanResult
import android.content.Context
import android.content.Intent
import com.garnoto.tile.TileApplication
import com.pelsaza.android.ble.scan.ScanType
import com.pelsaza.android.ble.scan.result.ScanResultNotifier
import com.pelsaza.android.time.TileClock
import com.pelsaza.core.app.process.logging.StartReason
import com.pelsaza.core.di.DaggerReceiver
import com.pelsaza.utils.common.VersionUtils
import javax.inject.Inject

/**
 * A [BroadcastReceiver] that handles callbacks for the reverse ring scans that use a PendingIntent
 */
class ReverseRingScanReceiver : DaggerReceiver() {

    override fun inject() {
        // Fills tileClock and scanResultNotifier. Both are lateinit, so this must run before
        // handleIntent.
        TileApplication.appComponent().injectReverseRingScanReceiver(this)
    }

    override fun getStartReason(): StartReason {
        return StartReason.Scan
    }

    @Inject
    lateinit var tileClock: TileClock

    @Inject
    lateinit var scanResultNotifier: ScanResultNotifier

    override fun handleIntent(context: Context, intent: Intent) {
        // An error code takes precedence, and any results in the same intent are ignored.
        if (intent.hasExtra(BluetoothLeScanner.EXTRA_ERROR_CODE)) {
            // The non-null assertion holds because hasExtra just found the key in the extras.
            val errorCode = intent.extras!!.getInt(BluetoothLeScanner.EXTRA_ERROR_CODE)
            scanResultNotifier.notifyScanFailedAsync(
                scanType = ScanType.ReverseRing,
                errorCode = errorCode,
            )
            return
        }

        // Tiramisu and later use the typed overload. Older versions need the deprecated untyped
        // call.
        val results = if (VersionUtils.canUseTiramisuApi) {
            intent.getParcelableArrayListExtra(
                BluetoothLeScanner.EXTRA_LIST_SCAN_RESULT, ScanResult::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableArrayListExtra<ScanResult>(BluetoothLeScanner.EXTRA_LIST_SCAN_RESULT)
        }

        // A null or empty list is dropped without notifying anyone.
        if (results.isNullOrEmpty()) {
            return
        }

        scanResultNotifier.notifyScanResultsAsync(results)
    }

    /**
     * Returns true if the intent carries either extra read by handleIntent.
     */
    override fun shouldHandle(intent: Intent): Boolean {
        return intent.hasExtra(BluetoothLeScanner.EXTRA_ERROR_CODE)
                || intent.hasExtra(BluetoothLeScanner.EXTRA_LIST_SCAN_RESULT)
    }
}
