/*
 * Runs the tile find screen on top of the base find presenter: it shows the ring volume, maps tile
 * detail states to ringing, stopped or disconnected views, and streams proximity readings to the
 * view. Proximity mode follows the current tile through tileSubject. It starts on resume and after
 * pending-state handling, and it is cleared on pause or once a tile reaches CONNECTED. When the
 * screen is opened from a deep link, disconnected-like states are held back for a feature-flag
 * timeout, and any ringing or connected state ends that grace period. Ring endings from back,
 * close and cancel go to the ring manager on the work executor.
 */
package com.garnoto.tile.peltedor

import android.os.Handler
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import com.garnoto.tile.connectionHistory.TileConnectionChangedListeners
import com.garnoto.tile.featureflags.FindUxFeatureManager
import com.garnoto.tile.proximitymeter.ProximityMeterFeatureManager
import com.garnoto.tile.proximitymeter.ProximityStateProvider
import com.garnoto.tile.tiles.TileRingDelegate
import com.garnoto.tile.tiles.TileRingManager
import com.garnoto.tile.tiles.TilesDelegate
import com.garnoto.tile.tiles.TilesListeners
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.garnoto.tile.tilestate.TileDetailState
import com.garnoto.tile.tilestate.TileStateManagerFactory
import com.garnoto.tile.trackers.TimeToRingTracker
import com.pelsaza.android.data.db.TileDeviceDb
import com.pelsaza.android.data.table.Tile
import com.pelsaza.core.find.DcsConnectivityTracker
import com.pelsaza.utils.android.TileSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.concurrent.Executor

open class DetailsFindTilePresenter(
    val nodeId: String?,
    tilesDelegate: TilesDelegate,
    tileRingDelegate: TileRingDelegate,
    nodeCache: NodeCache,
    uiHandler: Handler,
    listeners: TilesListeners,
    private val timeToRingTracker: TimeToRingTracker,
    tileStateManagerFactory: TileStateManagerFactory,
    tileSubject: BehaviorSubject<Tile>,
    private val workExecutor: Executor,
    tileSchedulers: TileSchedulers,
    tileConnectionChangedListeners: TileConnectionChangedListeners,
    private val proximityStateProvider: ProximityStateProvider,
    private val proximityMeterFeatureManager: ProximityMeterFeatureManager,
    tileDeviceDb: TileDeviceDb,
    private val volumeLevel: String?,
    isDeeplinked: Boolean,
    private val findUxFeatureManager: FindUxFeatureManager,
    private val dcsConnectivityTracker: DcsConnectivityTracker
) : DetailsFindPresenterBase(
    nodeId,
    tilesDelegate,
    tileRingDelegate,
    nodeCache,
    uiHandler,
    listeners,
    tileStateManagerFactory,
    tileSubject,
    tileSchedulers,
    tileConnectionChangedListeners,
    tileDeviceDb
) {

    /**
     * Level of the last proximity event shown; it is null until the first event, so the first
     * event is always shown.
     */
    private var lastEventRssi: Int? = null
    /**
     * Pending deep-link timeout coroutine. While it is non-null, further disconnected-like states
     * return early instead of starting a second timer.
     */
    private var fallbackJob: Job? = null
    /**
     * Starts as isDeeplinked and turns false when the timeout fires or endDeeplinkGracePeriod
     * runs; after that, disconnected-like states are shown at once.
     */
    private var isDeeplinkedState = isDeeplinked

    protected val proximityDisposables = CompositeDisposable()

    final override fun attachView(view: DetailsFindView, lifecycle: Lifecycle) {
        super.attachView(view, lifecycle)
        this.view?.apply {
            // An explicit volumeLevel wins, then the current tile's stored defaultVolume, then
            // "LOUD". Example: volumeLevel null and defaultVolume "MED" shows "MED".
            volumeLevel?.let(::showVolumeLabel) ?: tilesDelegate.getTileById(getCurrentTile()?.id)
                ?.defaultVolume
                ?.also(::showVolumeLabel)
                ?: showVolumeLabel("LOUD")
            setRssiVisible(proximityMeterFeatureManager.getBoolean("show_rssi_values"))
        }
    }

    final override fun onPause() {
        // Tile and connection callbacks stop while the screen is in the background; trackEvent
        // then cancels time-to-ring tracking and silences the tile.
        tilesListeners.unregisterListener(this)
        tileConnectionChangedListeners.unregisterListener(this)
        trackEvent("app_went_to_background")
        // With isRinging false, later endRing calls from back or close send nothing.
        isRinging = false
        view?.hideProximity()
        dcsConnectivityTracker.endSession(nodeId)
        stopProximityMode()
        view?.hideProximity()
    }

    final override fun onResume() {
        super.onResume()
        // onPause cleared the proximity subscription, so each resume starts it again.
        beginProximityMode()
    }

    final override fun getVolumeLevel(): String {
        // Same fallback as the volume label: the explicit volumeLevel, the stored default, else "LOUD".
        return volumeLevel ?: tilesDelegate.getTileById(getCurrentTile()?.id)?.defaultVolume ?: "LOUD"
    }

    final override fun onBackPressed() {
        super.onBackPressed()
        endRing(TileRingManager.RingEndSource.BACK)
    }

    final override fun stopRinging() {
        super.stopRinging()
        endRing(TileRingManager.RingEndSource.DONE)
        timeToRingTracker.trackCancel(getCurrentTile()?.id, "user_pressed_cancel")
    }

    final override fun onClosePressed() {
        super.onClosePressed()
        endRing(TileRingManager.RingEndSource.CLOSE)
    }

    /**
     * Nothing happens when no view is attached, and states not listed below are ignored.
     */
    override fun onDetailStateChanged(tileUuid: String, newTileDetailState: TileDetailState) {
        Timber.d("[tid=$tileUuid] onDetailStateUpdated - newTileDetailState=$newTileDetailState")
        val tile = tilesDelegate.getTileById(tileUuid)
        val isPhoneTrackerTile = tile?.isPhoneTileType() == true
        val isSomeoneElseConnected = tile?.isSomeoneElseConnected
        val currentlyConnectedDevice = tile?.currentlyConnectedDevice
        Timber.d(
            "onDetailStateUpdated - isSomeoneElseConnected = $isSomeoneElseConnected, currentlyConnectedDevice = $currentlyConnectedDevice"
        )
        view?.let {
            when (newTileDetailState) {
                TileDetailState.CONNECTING,
                TileDetailState.CONNECTING_FAILED,
                TileDetailState.OOR_NEARBY,
                TileDetailState.OOR_FAR,
                TileDetailState.LOST_NEARBY,
                TileDetailState.LOST_FAR -> {
                    // On a deep link, the first disconnected-like state disables find and starts a
                    // find_deep_link_timeout_ms timer. If no ringing or connected state arrives
                    // first, the timer clears the flag and shows the disconnected state. Without a
                    // lifecycle, no timer starts and nothing is shown.
                    if (isDeeplinkedState) {
                        if (fallbackJob != null) return

                        // Opened from a deep link: give the connection time before showing the disconnected state
                        lifecycle?.let {
                            val scope = it.coroutineScope
                            view?.setControlsEnabled(find = false, needsShow = true)
                            fallbackJob = scope.launch {
                                delay(
                                    findUxFeatureManager.getLong("find_deep_link_timeout_ms")
                                )
                                isDeeplinkedState = false
                                view?.showDisconnectedState()
                            }
                        }
                    } else {
                        it.showDisconnectedState()
                    }
                }
                TileDetailState.WAITING_RING_CMD_RESPONSE -> {
                    // Cancelling the pending timeout here keeps a late disconnected view from
                    // replacing the ringing state.
                    endDeeplinkGracePeriod()
                    it.setRingingState(isPhoneTrackerTile = isPhoneTrackerTile, needsShow = true)
                }
                TileDetailState.CONNECTED_AND_RINGING -> {
                    endDeeplinkGracePeriod()
                    handlePendingState()
                    it.setRingingState(isPhoneTrackerTile = isPhoneTrackerTile, needsShow = true)
                }
                TileDetailState.CONNECTED -> {
                    endDeeplinkGracePeriod()
                    // CONNECTED without ringing means the ring is over, so the flags are reset and
                    // proximity updates stop. Find stays enabled only for phone tracker tiles.
                    isEndTileRingProcessed = true
                    isRinging = false
                    stopProximityMode()
                    it.apply {
                        showRingStopped()
                        setControlsEnabled(find = isPhoneTrackerTile, needsShow = true)
                    }
                }
                else -> {}
            }
        }
    }

    final override fun onVolumeChanged(volume: String) {
        view?.showVolumeUpdating()
        // The new volume is passed to the ring delegate through onRingFailed while the view shows
        // an updating indicator.
        tileRingDelegate.onRingFailed(getCurrentTile()?.id, volume)
    }

    final override fun handlePendingState() {
        super.handlePendingState()
        beginProximityMode()
    }

    final override fun dismiss() {
        val tileId = getCurrentTile()?.id
        if (tileId != null) {
            // Records the ring result with the view's volume, or "LOUD" when no view is attached.
            tileRingDelegate.setRingResult(tileId, view?.getVolume() ?: "LOUD", true)
        }
    }

    private fun endDeeplinkGracePeriod() {
        fallbackJob?.cancel()
        fallbackJob = null
        isDeeplinkedState = false
    }

    private fun stopProximityMode() {
        Timber.i("endProximityMode")
        proximityDisposables.clear()
    }

    protected fun beginProximityMode() {
        Timber.i("beginProximityMode")
        // Both onResume and handlePendingState call this, so clearing first keeps at most one
        // proximity subscription alive.
        proximityDisposables.clear()
        // switchMap drops the previous tile's proximity stream whenever tileSubject emits, and
        // observeOn delivers events on the main thread for the view.
        val disposable = tileSubject
            .switchMap { tile ->
                proximityStateProvider.getProximityStateObservable(tile.id)
            }
            .observeOn(tileSchedulers.mainThread())
            .subscribe { event ->
                if (lastEventRssi == null ||
                    event.level != lastEventRssi!!.toInt() ||
                    proximityMeterFeatureManager.getBoolean("show_rssi_values")
                ) {
                    lastEventRssi = event.level
                    view?.showProximity(event)
                }
            }
        proximityDisposables.add(disposable)
    }

    final override fun trackEvent(action: String) {
        // Each tracked action cancels time-to-ring tracking with the action as the reason and
        // silences the current tile.
        timeToRingTracker.trackCancel(getCurrentTile()?.id, action)
        tileRingDelegate.silenceTile(getCurrentTile()?.id, true)
    }

    private fun endRing(ringEndSource: TileRingManager.RingEndSource) {
        // The end is sent only while a ring is marked active and nodeId exists, and the call runs
        // on workExecutor.
        if (isRinging && nodeId != null) {
            workExecutor.execute {
                (tileRingDelegate as TileRingManager).endRing(nodeId, ringEndSource)
            }
        }
    }
}
