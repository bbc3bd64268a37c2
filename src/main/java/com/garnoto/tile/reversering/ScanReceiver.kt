/*
 * Turns Bluetooth LE scan broadcasts into ScanResultNotifier calls. shouldHandle accepts an intent
 * that carries either the scan error code or the list of scan results. handleIntent checks for the
 * error code first and reports it as a failed ReverseRing scan; otherwise it forwards the results.
 * Its dependencies come in through inject from the app component.
 */
package com.garnoto.tile.reversering

import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanResult
import android.content.Context
import android.content.Intent
import com.garnoto.tile.TileApplication
import com.pelsaza.android.ble.scan.ScanType
import com.pelsaza.android.ble.scan.result.ScanResultNotifier
import com.pelsaza.core.app.process.logging.StartReason
import com.pelsaza.core.di.DaggerReceiver
import com.pelsaza.core.time.DateProvider
import javax.inject.Inject

class ScanReceiver : DaggerReceiver() {

    @Inject
    lateinit var scanResultNotifier: ScanResultNotifier
    @Inject
    lateinit var dateProvider: DateProvider

    override fun inject() {
        TileApplication.appComponent().injectScanReceiver(this)
    }

    override fun getStartReason(): StartReason = StartReason.Scan

    override fun handleIntent(context: Context, intent: Intent) {
        if (intent.hasExtra(BluetoothLeScanner.EXTRA_ERROR_CODE)) {
            // hasExtra has just returned true, so extras is non-null here and the !! cannot throw.
            val errorCode = intent.extras!!.getInt(BluetoothLeScanner.EXTRA_ERROR_CODE)
            scanResultNotifier.notifyScanFailedAsync(ScanType.ReverseRing, errorCode)
        } else {
            val scanResults =
                intent.getParcelableArrayListExtra<ScanResult>(BluetoothLeScanner.EXTRA_LIST_SCAN_RESULT)
            // A missing or empty list returns early, so the notifier never receives an empty
            // batch.
            if (scanResults.isNullOrEmpty()) return
            scanResultNotifier.notifyScanResultsAsync(scanResults)
        }
    }

    override fun shouldHandle(intent: Intent): Boolean {
        return intent.hasExtra(BluetoothLeScanner.EXTRA_ERROR_CODE) ||
            intent.hasExtra(BluetoothLeScanner.EXTRA_LIST_SCAN_RESULT)
    }
}
