/*
 * Loads the scan report once, when the view model is created, and publishes the outcome as a view
 * state. The report is zipped with a two-second timer, so the content state appears only after
 * both have emitted. Any error is mapped to one of two error states instead. The BehaviorSubject
 * replays the latest state to each new subscriber, and the subscription is added to the inherited
 * disposables.
 */
package com.pelsaza.brinotia.ui.results

import com.pelsaza.brinotia.BrinoTiaManager
import com.pelsaza.brinotia.report.MinimumNumberScansNotReached
import com.pelsaza.brinotia.report.ScanAndSecureResult
import com.pelsaza.core.RxViewModel
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

class ScanAndSecureResultViewModel(
    val brinoTiaManager: BrinoTiaManager,
    val scanAndSecureExporter: ScanAndSecureExporter,
) : RxViewModel() {

    private val stateSubject = BehaviorSubject.create<ScanResultsViewState>()
    val states: BehaviorSubject<ScanResultsViewState> = stateSubject

    init {
        val subscription = brinoTiaManager.generateScanReport()
                .toObservable()
                // the result is emitted no earlier than two seconds after subscribing
                .zipWith(Observable.timer(2L, TimeUnit.SECONDS, Schedulers.computation()),
                        BiFunction { result: ScanAndSecureResult, _: Long -> ScanResultsViewState.ScanResultsContent(result) })
                .cast(ScanResultsViewState::class.java)
                .onErrorReturn{
                    // Zip passes an error on at once, so failures are not held back by the timer.
                    // MinimumNumberScansNotReached gets its own state, and every other error is
                    // shown as a network error.
                    when (it) {
                        is MinimumNumberScansNotReached -> ScanResultsViewState.Error.MinimumNumberScansNotReachedError
                        else -> ScanResultsViewState.Error.NetworkError
                    }
                }
                .subscribeBy {
                    stateSubject.onNext(it)
                }
        disposables.add(subscription)
    }
}
