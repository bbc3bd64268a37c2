/*
 * Appends one scan attempt to the worker's scanAttempts when run. ScanStateCallable reads that
 * list's size as the scan count.
 */
package app.brinotia.rx2

import com.pelsaza.brinotia.models.BrinoTiaScan
import com.pelsaza.brinotia.worker.BrinoTiaWorker
import io.reactivex.functions.Action

class AddScanAttemptAction(
    private val worker: BrinoTiaWorker,
    private val attempt: BrinoTiaScan
) : Action {

    override fun run() {
        worker.scanAttempts.add(attempt)
    }
}
