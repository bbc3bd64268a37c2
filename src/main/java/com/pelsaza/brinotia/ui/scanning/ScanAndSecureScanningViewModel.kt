/*
 * Builds the scanning screen's state stream. Subscribing stamps the start time and starts the
 * manager's session. After that, a completion flag, the latest scanning data, a seconds countdown
 * and a connection status are combined into view states. Helper classes receive this view model
 * and write into its subjects and fields, and logDidFinishAlgorithm later reports elapsed seconds
 * and scan count from those fields.
 */
package com.pelsaza.brinotia.ui.scanning

import com.pelsaza.android.analytics.dcs.logEvent
import com.pelsaza.android.time.TileClock
import com.pelsaza.brinotia.BrinoTiaManager
import com.pelsaza.brinotia.BrinoTiaFeatures
import com.pelsaza.core.RxViewModel
import com.pelsaza.core.connection.ble.BleConnectionDelegate
import com.pelsaza.core.connection.location.LocationConnectionChangedDelegate
import com.pelsaza.utils.common.LocationPermissionHelper
import com.pelsaza.utils.common.LocationPermissionHelperImpl
import com.pelsaza.utils.rx.mapNotNull
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.jvm.internal.Ref

internal class ScanAndSecureScanningViewModel
@Inject
constructor(
    internal val brinoTiaManager: BrinoTiaManager,
    scanSecureFeatures: BrinoTiaFeatures,
    private val bleConnectionDelegate: BleConnectionDelegate,
    private val locationConnectionChangedDelegate: LocationConnectionChangedDelegate,
    locationPermissionHelper: LocationPermissionHelperImpl,
    private val tileClock: TileClock,
) : RxViewModel() {

    internal val scanSecureFeatures: BrinoTiaFeatures = scanSecureFeatures
    private val locationPermissionHelper: LocationPermissionHelper = locationPermissionHelper

    // Serialized so that onNext calls from delegate callbacks on other threads are delivered one
    // at a time. There is no replay, so values sent before states is subscribed are lost.
    internal val didCompleteSubject: Subject<Boolean> = PublishSubject.create<Boolean>().toSerialized()
    internal val connectionStatusSubject: Subject<ConnectionStatus> = PublishSubject.create<ConnectionStatus>().toSerialized()

    internal val scanningInProgress = ScanningScreenViewState.ScanningInProgress(
        scansCompleted = 0,
        currentScanInProgress = false,
        numberOfScansTotal = scanSecureFeatures.maximumNumberOfScans,
        timer = scanSecureFeatures.sessionDuration,
        showStopAction = false,
        isComplete = false,
    )

    internal var didComplete: Boolean = false
    internal val didFinishDcsParams = DidFinishDcsParams(0)

    // A single instance serves both delegates, so onCleared can remove the same reference.
    private val listener: ConnectionListener = ConnectionListener(this)

    init {
        bleConnectionDelegate.addListener(listener)
        locationConnectionChangedDelegate.addListener(listener)
    }

    /**
     * The screen states. Subscribing starts the session and its countdown, from sessionDuration
     * seconds down to 0. The scan data follows the manager's states (ScanningDataMapper) and is
     * re-emitted on every tick; the flow is complete when the user asks, at the maximum number of
     * scans or when the countdown ends. A connection error stops the session.
     */
    val states: Observable<ScanningScreenViewState> by lazy { createStates() }

    private fun createStates(): Observable<ScanningScreenViewState> {
        // Written by ScanningDataMapper and read by ScanningDataTimerMapper, so each countdown
        // tick re-emits the latest scan data.
        val scanningData = Ref.ObjectRef<ScanningData>()
        scanningData.element = ScanningData(isScanning = false, scansCompleted = 0, showStopAction = false)
        val brinoTiaStates = brinoTiaManager.getStateSubject()
        val duration = scanSecureFeatures.sessionDuration
        // Counts down from duration, with the first value emitted at once: a duration of 3 yields
        // 3, 2, 1, 0 over three seconds. share() lets the three subscribers below use one timer.
        val countdown = Observable.intervalRange(0L, duration + 1, 0L, 1L, TimeUnit.SECONDS)
            .map { duration - it }
            .map(CountdownTimerMapper)
            .share()
        val data = Observable.merge(
            brinoTiaStates.mapNotNull { ScanningDataMapper(scanningData).apply(it) },
            countdown.map(ScanningDataTimerMapper(scanningData))
        )
            .startWith(scanningData.element)
            .doOnNext(FinishDcsParamsUpdater(this))
        // startWith(false) gives combineLatest a value before the user, max scans or a zero
        // countdown ends the flow.
        val completion = Observable.merge(
            didCompleteSubject,
            brinoTiaStates.filter(MaxScansReachedPredicate).map { true },
            countdown.filter { it == 0L }.map { true }
        )
            .startWith(false)
            .doOnNext(DidCompleteObserver(this))
        // doOnNext sits before startWith, so the initial NO_ERROR never reaches
        // ConnectionStatusObserver; only errors sent to the subject can stop the session.
        val connection = connectionStatusSubject
            .doOnNext(ConnectionStatusObserver(this))
            .startWith(ConnectionStatus.NO_ERROR)
        return Observable.combineLatest(completion, data, countdown, connection, ScanningScreenStateCombiner(this))
            .doOnSubscribe { didFinishDcsParams.startElapsedRealtimeMillis = tileClock.elapsedRealtimeMillis() }
            .doOnSubscribe(ScanningStartAction(this))
    }

    override fun onCleared() {
        bleConnectionDelegate.removeListener(listener)
        locationConnectionChangedDelegate.removeListener(listener)
    }

    fun logDidFinishAlgorithm(action: String) {
        val currentSeconds = tileClock.elapsedRealtimeMillis()
        // Whole seconds by integer division: a start of 10_000 ms and a current time of 74_500 ms
        // give 64.
        val duration = (currentSeconds - didFinishDcsParams.startElapsedRealtimeMillis) / 1000
        val scanCount = didFinishDcsParams.scanCount

        logEvent("DID_FINISH_SCAN_AND_SECURE_ALGO") {
            put("elapsed_time", duration)
            put("action", action)
            putInt(scanCount, "scan_count")
        }
    }
}
