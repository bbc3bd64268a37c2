/*
 * Builds scan-state values from the worker's count of scan attempts. Type 0 yields an EndScan
 * state carrying the count. Any other type yields an observable that emits a limit state or
 * nothing.
 */
package app.brinotia.rx2

import com.pelsaza.brinotia.models.BrinoTiaState
import com.pelsaza.brinotia.worker.BrinoTiaWorker
import io.reactivex.Observable
import io.reactivex.internal.operators.observable.ObservableEmpty
import java.util.concurrent.Callable

class ScanStateCallable(
    private val worker: BrinoTiaWorker,
    private val type: Int
) : Callable<Any> {

    override fun call(): Any = when (type) {
        0 -> BrinoTiaState.EndScan(worker.scanAttempts.size)
        else -> {
            val count = worker.scanAttempts.size
            val features = worker.scanSecureFeatures
            // This compares for equality, not thresholds. A count of 4 with a minimum of 3 emits
            // nothing, and if the minimum equals the maximum, only the minimum branch fires.
            when (count) {
                features.minimumNumberOfScans -> Observable.just(BrinoTiaState.UserReachedMinimumNumberOfScans)
                features.maximumNumberOfScans -> Observable.just(BrinoTiaState.UserReachedMaximumNumberOfScans)
                else -> ObservableEmpty.INSTANCE
            }
        }
    }
}
