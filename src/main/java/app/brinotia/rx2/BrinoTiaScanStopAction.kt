/*
 * Stops the detector's scan client at once for the ScanAndSecure scan type, giving ScanComplete as
 * the reason. As an Rx Action it takes no input and runs whenever the stream invokes it.
 */
package app.brinotia.rx2

import com.pelsaza.android.ble.scan.ScanType
import com.pelsaza.android.ble.scan.client.ScanClient
import com.pelsaza.android.ble.scan.scanner.ScanStopReason
import com.pelsaza.brinotia.worker.BrinoTiaTileDetectorImpl
import io.reactivex.functions.Action
import timber.log.Timber

class BrinoTiaScanStopAction(
    private val detector: BrinoTiaTileDetectorImpl
) : Action {

    override fun run() {
        Timber.d("Stop scan")
        ScanClient.stopScanImmediately(detector.scanClient, ScanType.ScanAndSecure, ScanStopReason.ScanComplete)
    }
}
