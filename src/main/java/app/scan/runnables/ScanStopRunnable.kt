/*
 * When run, stops scanning on a ScanClientImpl, passing the stored ScanStopReason to
 * stopScanInternal. The two public constructors differ only in argument order. Client first gives
 * type 1, a plain stop. Reason first gives type 0, which logs and empties client.queue before
 * stopping.
 */
package app.scan.runnables

import com.pelsaza.android.ble.scan.client.ScanClientImpl
import com.pelsaza.android.ble.scan.scanner.ScanStopReason

import timber.log.Timber

class ScanStopRunnable private constructor(
    private val client: ScanClientImpl,
    private val stopReason: ScanStopReason,
    private val type: Int
) : Runnable {

    /**
     * Swapping the two arguments is the only thing that selects between the plain stop and the
     * queue-clearing stop.
     */
    constructor(client: ScanClientImpl, stopReason: ScanStopReason) : this(client, stopReason, 1)

    // This form also clears the queued scans before stopping.
    constructor(stopReason: ScanStopReason, client: ScanClientImpl) : this(client, stopReason, 0)

    override fun run() {
        when (type) {
            0 -> {
                Timber.i("Stopping all scans and clearing the queue: " + stopReason)
                // The queue is emptied before stopScanInternal is called, so nothing queued is
                // left when the stop runs.
                client.queue.clear()
                client.stopScanInternal(stopReason)
            }
            else -> client.stopScanInternal(stopReason)
        }
    }
}
