package com.pelsaza.brinotia.worker

import com.pelsaza.brinotia.BrinoTiaFeatures
import com.pelsaza.brinotia.models.BrinoTiaScan
import com.pelsaza.brinotia.models.BrinoTiaState
import com.pelsaza.brinotia.models.BrinoTiaTileDetection
import io.reactivex.Observable
import java.util.Collections
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

/**
 * Runs one scan session: a scan at the first location and at every place the user moves on to,
 * up to the maximum number of scans or the end of the session.
 */
class BrinoTiaWorker(
    private val provider: BrinoTiaFeatures,
    private val locationState: BrinoTiaLocationStateProvider,
    private val tagDetector: BrinoTiaTileDetector
) {

    /** The finished scans of this session, in order. */
    val scanAttempts: MutableList<BrinoTiaScan> = Collections.synchronizedList(ArrayList())

    val scanSecureFeatures: BrinoTiaFeatures = provider

    /** A copy of the finished scans, for the report. */
    val results: ArrayList<BrinoTiaScan>
        get() = synchronized(scanAttempts) { ArrayList(scanAttempts) }

    private val scanning = AtomicBoolean(false)

    /**
     * The session's states: StartScan, the detections and EndScan for each scan, the minimum and
     * maximum markers, and UserNeedsToMove while the user stays at a scanned place. Location
     * states that arrive during a scan are skipped. The session ends after sessionDuration
     * seconds or with the maximum number of scans.
     */
    fun createSession(): Observable<BrinoTiaState> {
        return locationState.observeLocationTrackerStates()
            .flatMap { state ->
                when {
                    scanning.get() -> Observable.empty()
                    state is LocationState.UserNotMetMinimumDistance ->
                        Observable.just<BrinoTiaState>(BrinoTiaState.UserNeedsToMove(state.location))
                    scanAttempts.size >= provider.maximumNumberOfScans -> Observable.empty()
                    else -> scanAt(state)
                }
            }
            .takeUntil { it is BrinoTiaState.UserReachedMaximumNumberOfScans }
            .take(provider.sessionDuration, TimeUnit.SECONDS)
    }

    private fun scanAt(state: LocationState): Observable<BrinoTiaState> {
        scanning.set(true)
        val scanCount = scanAttempts.size + 1
        val detections = LinkedHashSet<BrinoTiaTileDetection>()
        val scan: Observable<BrinoTiaState> = tagDetector.detectTiles(provider.scanDuration)
            .filter { synchronized(detections) { detections.add(it) } }
            .map<BrinoTiaState> { BrinoTiaState.TileDetection(it) }
        val end: Observable<BrinoTiaState> = Observable.defer {
            scanAttempts.add(BrinoTiaScan(state.location, synchronized(detections) { detections.toSet() }))
            val count = scanAttempts.size
            Timber.d("scan $count done with ${detections.size} detections")
            val states = mutableListOf<BrinoTiaState>(BrinoTiaState.EndScan(count))
            if (count == provider.minimumNumberOfScans) states.add(BrinoTiaState.UserReachedMinimumNumberOfScans)
            if (count == provider.maximumNumberOfScans) states.add(BrinoTiaState.UserReachedMaximumNumberOfScans)
            Observable.fromIterable(states)
        }
        return Observable.just<BrinoTiaState>(BrinoTiaState.StartScan(scanCount))
            .concatWith(scan)
            .concatWith(end)
            .doFinally { scanning.set(false) }
    }
}
