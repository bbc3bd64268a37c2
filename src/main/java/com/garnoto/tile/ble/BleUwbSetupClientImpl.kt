/*
 * Sets up UWB ranging with a tile over BLE: it sends requests through the BLE client and waits for
 * the tile's replies on the shared event bus. Each step pairs a request with waitTileUwbEvent,
 * which listens for the tile's events before it fires the request and keeps only the first match.
 * setupUwbRanging must start the session before it starts ranging. stopUwbRangingSession stops
 * ranging before it deletes the session. Subscriptions made inside Single.create are held in a
 * shared CompositeDisposable and are removed when the outer Single is cancelled.
 */
package com.garnoto.tile.ble

import com.pelsaza.android.ar.TileArFeatures
import com.pelsaza.android.ble.BleUwbSetupClient
import com.pelsaza.android.ble.TileEvent
import com.pelsaza.android.ble.TileEventBus
import com.pelsaza.android.data.db.TileDeviceDb
import com.pelsaza.android.data.objectbox.Optional
import com.pelsaza.core.utils.SemanticVersion
import com.pelsaza.utils.rx.mapNotNull

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

import java.security.SecureRandom

import kotlin.reflect.KClass

import timber.log.Timber

class BleUwbSetupClientImpl(
    internal val bleClient: TileBleClient,
    private val tileEventBus: TileEventBus,
    private val tileDeviceDb: TileDeviceDb,
    private val tileArFeatures: TileArFeatures
) : BleUwbSetupClient {

    /**
     * Calibration data from the AR features is used when present. Otherwise six random bytes are
     * drawn on first use and then kept for the life of this object.
     */
    private val savedStsIv by lazy { tileArFeatures.calibrationData ?: ByteArray(6).apply { SecureRandom().nextBytes(this) } }

    /**
     * setupKey and the STS IV sent in UwbRangingReady are the same bytes.
     */
    override val setupKey get() = savedStsIv

    private var disposables = CompositeDisposable()

    override fun getPeerAddress(fwVersion: String): Short =
        if (SemanticVersion(fwVersion) >= SemanticVersion("52.04.15.0")) {
            tileArFeatures.antennaId
        } else {
            PEER_ADDRESS
        }

    override fun observeBleConnection(tileId: String): Observable<BleUwbSetupClient.Event> {
        log("observeBleConnection tileId=$tileId")

        // Missing device records are dropped, so nothing is emitted until the tile exists in the
        // database. distinctUntilChanged then drops an event equal to the one before it.
        val bleConnectionEventsObservable = tileDeviceDb.observeTileDevice(tileId)
            .mapNotNull {
                when (it) {
                    is Optional.Some -> it.element
                    is Optional.None -> null
                }
            }
            .map { tileDevice ->
                if (tileDevice.isBleConnected) {
                    BleUwbSetupClient.Event.BleConnectionStatus.Connected(tileId)
                } else {
                    BleUwbSetupClient.Event.BleConnectionStatus.Disconnected(tileId)
                }
            }
            .distinctUntilChanged()
            .doOnNext { log("observeBleConnection - event: $it") }

        // Only UwbTransferStarted events for this tile pass, and each one becomes a setup event.
        val tileEvents_UwbTransferStarted = tileEventBus.events
            .filter { it.tileId == tileId && it is TileEvent.UwbTransferStarted }
            .map {
                BleUwbSetupClient.Event.UwbTransferStarted(tileId)
            }

        return Observable.merge(
            bleConnectionEventsObservable,
            tileEvents_UwbTransferStarted
        )
    }

    override fun setupUwbRanging(params: BleUwbSetupClient.Params): Single<BleUwbSetupClient.Event.UwbRangingReady> {
        log("startUwbRangingSession - params=$params")
        // Ranging is requested only after the session start succeeds. The session event is only
        // logged, and an error from either step fails the whole Single.
        return startTucSession(params)
            .flatMap { event ->
                log("startUwbRangingSession - generated event: $event")
                startTucRanging(params)
                    .map {
                        // The peer address reported here is always the PEER_ADDRESS constant, not
                        // the one carried by the session event.
                        BleUwbSetupClient.Event.UwbRangingReady(
                            params.tileId,
                            setupKey,
                            savedStsIv,
                            PEER_ADDRESS.toInt()
                        )
                    }
            }
    }

    private fun startTucSession(params: BleUwbSetupClient.Params): Single<BleUwbSetupClient.Event.TucSessionStarted> {
        log("startTucSession - params=$params")
        return Single.create<BleUwbSetupClient.Event.TucSessionStarted> { emitter ->
            val disposable = (
                waitTileUwbEvent(params.tileId, TileEvent::class) {
                    // The wait accepts any TileEvent type, so the first event for this tile
                    // decides the outcome. StartTucSessionOnEvent then sorts it into success or
                    // failure.
                    bleClient.startUwbSession(params)
                }.subscribeBy(
                    onError = StartTucSessionOnError(emitter),
                    onSuccess = StartTucSessionOnEvent(emitter, params)
                )
            )
            // The inner subscription is kept in the shared set. Cancelling the outer Single
            // removes it, and CompositeDisposable.remove also disposes it.
            disposables.add(disposable)
            emitter.setCancellable { disposables.remove(disposable) }
        }
    }

    private fun startTucRanging(params: BleUwbSetupClient.Params): Single<BleUwbSetupClient.Event.TucRangingStarted> =
        Single.create<BleUwbSetupClient.Event.TucRangingStarted> { emitter ->
            val disposable = (
                waitTileUwbEvent(params.tileId, TileEvent::class) {
                    // As in startTucSession, any event type for this tile ends the wait, and
                    // StartTucRangingOnEvent judges it.
                    bleClient.startUwbRanging(params)
                }.subscribeBy(
                    onError = StartTucRangingOnError(emitter),
                    onSuccess = StartTucRangingOnEvent(emitter, params)
                )
            )
            disposables.add(disposable)
            emitter.setCancellable { disposables.remove(disposable) }
        }

    override fun stopUwbRangingSession(tileId: String, sessionId: Int): Completable {
        log("stopUwbRangingSession")
        // This wait is narrowed to UwbRangingStopped, so other events for the tile are skipped
        // rather than treated as errors.
        return waitTileUwbEvent(tileId, TileEvent.UwbRangingStopped::class) {
            // sessionId is narrowed to a byte, so only its low eight bits are sent: for example,
            // 257 becomes 1.
            bleClient.stopUwbRanging(tileId, sessionId.toByte())
        }
            .flatMap { tileEvent ->
                log("stopUwbRangingSession - generated event: $tileEvent")
                // Deletion is requested only after ranging has stopped. Its callback runs once the
                // listener for UwbSessionDeleted is attached.
                waitTileUwbEvent(
                    tileId,
                    TileEvent.UwbSessionDeleted::class,
                    StopUwbRangingSessionCallback(this, tileId, sessionId)
                )
            }
            .doOnSuccess {
                log("stopUwbRangingSession - executed")
            }
            .ignoreElement()
    }

    private fun log(msg: String) {
        // A Timber tag applies only to the next log call, so the tag must be set right before
        // Timber.i.
        Timber.tag("uwbcheck-$TAG")
        Timber.i(msg)
    }

    // Triggers the request once subscribed and emits the first matching event of the tile
    private fun <T : TileEvent> waitTileUwbEvent(
        tileId: String,
        eventType: KClass<T>,
        function: () -> Unit
    ): Single<TileEvent> =
        tileEventBus.events
            .filter { it.tileId == tileId && eventType.isInstance(it) }
            .mergeWith(
                Completable.fromAction { function() }
            )
            .firstOrError()

    companion object {
        // A fixed peer address, used for older firmware and always reported in UwbRangingReady.
        const val PEER_ADDRESS: Short = 0x708
        private const val TAG = "BleUwbSetupClientImpl"
    }
}
