/*
 * Starts and stops a Bluetooth LE reverse ring scan whose results the platform delivers as
 * broadcasts to ReverseRingScanReceiver rather than through a callback. Both startScan and
 * stopScan go through bluetoothAdapterHelper.scan, which either runs the block with a scanner or
 * calls onFailure with a reason and an optional exception. startScan builds two scan filters and a
 * PendingIntent, and stopScan rebuilds an equal PendingIntent so the platform can find the
 * registration to cancel. scanWindowCounter is told of a start before the scan is registered and
 * of a stop after it is unregistered.
 */
package com.garnoto.tile.reversering

import android.app.PendingIntent
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.ParcelUuid
import com.pelsaza.android.ble.scan.ScanType
import com.pelsaza.android.ble.scan.scanner.ScanStopReason
import com.pelsaza.android.ble.scan.utils.ScanWindowCounter
import com.pelsaza.android.ble.utils.BluetoothConstants
import com.pelsaza.android.log.CrashlyticsLogger
import com.pelsaza.core.ble.utils.BluetoothAdapterHelper
import com.pelsaza.utils.common.BytesUtils
import timber.log.Timber

abstract class BaseScanner(
    val context: Context,
    val bluetoothAdapterHelper: BluetoothAdapterHelper,
    val scanWindowCounter: ScanWindowCounter
) : ReverseRingScanner {

    /**
     * Reports exactly one StartScanResult. On failure it carries the reason, and the exception is
     * logged only when present. On success it is sent after the scan is registered. Subclasses
     * other than ReverseRingScannerImpl use platform-derived PendingIntent flags.
     */
    override fun startScan(onResult: (StartScanResult) -> Unit) {
        // Only the start path asks the helper to check the adapter. The PendingIntent uses request
        // code 0 and an intent for the fixed receiver class, the same as in stopScan; a different
        // request code or intent would produce a separate PendingIntent, and stopScan would then
        // not cancel this scan. The scan settings request low-latency mode.
        bluetoothAdapterHelper.scan(
            checkAdapter = true,
            onFailure = { reason, ex ->
                ex?.let {
                    CrashlyticsLogger.logException(ex)
                    logScanFailureTimber("scan start failure: ", ex)
                }
                onResult(StartScanResult(false, reason))
            },
            block = { bluetoothLeScanner ->
                scanWindowCounter.tryStartScan(ScanType.ReverseRing)
                Timber.d("scan start")
                val filters = createTileScanFilters()
                val settings = ScanSettings.Builder()
                    .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                    .build()
                val intent = Intent(context, ReverseRingScanReceiver::class.java)
                val pendingIntent = PendingIntent.getBroadcast(
                    context,
                    0,
                    intent,
                    pendingIntentFlags()
                )
                bluetoothLeScanner.startScan(filters, settings, pendingIntent)
                onResult(StartScanResult(true, null))
            }
        )
    }

    /**
     * Failures are only logged, and nothing is reported back to the caller. recordStopScan runs
     * only after bluetoothLeScanner.stopScan has returned, so the onFailure path records no stop.
     */
    override fun stopScan(stopReason: ScanStopReason) {
        bluetoothAdapterHelper.scan(
            checkAdapter = false,
            onFailure = { _, ex ->
                ex?.let {
                    CrashlyticsLogger.logException(ex)
                    logScanFailureTimber("scan stop failure: ", ex)
                }
            },
            block = { bluetoothLeScanner ->
                val intent = Intent(context, ReverseRingScanReceiver::class.java)
                val pendingIntent = PendingIntent.getBroadcast(
                    context,
                    0,
                    intent,
                    pendingIntentFlags()
                )
                bluetoothLeScanner.stopScan(pendingIntent)
                scanWindowCounter.recordStopScan(ScanType.ReverseRing, stopReason)
                Timber.d("scan stop: success=$bluetoothLeScanner stopReason=$stopReason")
            }
        )
    }

    private fun logScanFailureTimber(message: String, ex: Exception) {
        Timber.d(message + ex.localizedMessage)
    }

    /**
     * ReverseRingScannerImpl takes its flags from targetSdkHelper with FLAG_UPDATE_CURRENT as the
     * base; other subclasses, and a null targetSdkHelper, fall back to the platform version check.
     */
    private fun pendingIntentFlags(): Int =
        (this as? ReverseRingScannerImpl)?.targetSdkHelper?.getPendingIntentFlags(PendingIntent.FLAG_UPDATE_CURRENT)
            ?: if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // From Android 12 (S) a PendingIntent must declare its mutability, and it is made
                // mutable so the platform can add scan results to the broadcast intent.
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }

    /**
     * Service-data value and mask for the second filter: the first byte is masked out, and only
     * the lowest bit of the second byte must be set.
     */
    private val serviceDataData = byteArrayOf(0x00, 0x01)
    private val serviceDataDataMask = byteArrayOf(0x00, 0x01)

    /**
     * The platform delivers a result that matches any filter in the list, so a device passes by
     * matching either the manufacturer data or the service data.
     */
    private fun createTileScanFilters(): List<ScanFilter> {
        // manufacturer data matched under manufacturer id 76 (0x004C)
        val encryptedManufacturerData = "02159d41000035d6f4ddba60e7bd8dc491c0fb9a5734db"
        val hexByteArray = BytesUtils.hexToBytes(encryptedManufacturerData)
        // all bytes must match except the last five
        val maskByteArray = ByteArray(hexByteArray.size) { 0x00.toByte() }
        // Mask example: for a 10-byte value, indices 0 to 4 become 0xFF and 5 to 9 stay 0x00, so
        // only the first five bytes are compared.
        for (i in 0 until maskByteArray.size - 5) {
            maskByteArray[i] = 0xFF.toByte()
        }
        val scanFilter1 = ScanFilter.Builder().setManufacturerData(
            76,
            hexByteArray,
            maskByteArray
        ).build()
        // The service data is keyed by BluetoothConstants.tileFeedServiceUuid, converted to a
        // ParcelUuid through its string form.
        val scanFilter2 = ScanFilter.Builder()
            .setServiceData(
                ParcelUuid.fromString(BluetoothConstants.tileFeedServiceUuid.toString()),
                serviceDataData,
                serviceDataDataMask
            )
            .build()
        return listOf(scanFilter1, scanFilter2)
    }

}
