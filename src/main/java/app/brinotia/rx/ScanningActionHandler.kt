/*
 * Runs one of two fixed view-model operations when RxJava calls the action, choosing between them
 * by the integer fixed at construction.
 */
package app.brinotia.rx

import com.pelsaza.brinotia.ui.scanning.ScanAndSecureScanningViewModel
import io.reactivex.functions.Action

// Action whose work on the view model is selected by [kind].
internal class ScanningActionHandler(val model: ScanAndSecureScanningViewModel, val kind: Int) : Action {

    override fun run() {
        // Kind 0 stops the scan session; kind 1 and every other value take the same path.
        when(kind) {
            0 -> {
                model.run {
                    brinoTiaManager.stopScanSession()
                }
            }
            1 -> {
                model.run {
                    // The finish is logged with the "auto" source before true is emitted, so the
                    // log entry comes before anything that reacts to the emission.
                    logDidFinishAlgorithm("auto")
                    didCompleteSubject.onNext(true)
                }
            }
            else -> {
                model.run {
                    logDidFinishAlgorithm("auto")
                    didCompleteSubject.onNext(true)
                }
            }
        }
    }
}
