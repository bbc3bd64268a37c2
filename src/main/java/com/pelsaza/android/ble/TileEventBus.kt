/*
 * Turns each BLE and UWB tile event reported through the publish methods into a TileEvent, logs it
 * on the caller's thread, then hands it to postEvent. postEvent runs on workExecutor: it first
 * records the event through the TileEventRecorder and then emits it on one shared PublishSubject,
 * which is also exposed as value for subscribers. Subscribers see only events emitted after they
 * subscribe, and each event is recorded before it reaches them.
 */
package com.pelsaza.android.ble

import com.pelsaza.utils.common.BytesUtils
import com.pelsaza.utils.common.toHexString
import com.pelsaza.utils.kotlin.Provider
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.Executor
import timber.log.Timber

class TileEventBus(
    private val workExecutor: Executor,
    private val tileEventUpdater: TileEventRecorder
) : Provider<Subject<TileEvent>>, TileEventPublisher {

    /**
     * toSerialized makes onNext calls arriving from different executor threads reach subscribers
     * one after another; PublishSubject keeps no backlog, so nothing is replayed to late
     * subscribers.
     */
    private val subject: Subject<TileEvent> = PublishSubject.create<TileEvent>().toSerialized()

    override val value: Subject<TileEvent> = subject

    override fun publishDisconnected(ts: Long, macAddress: String, tileId: String?) {
        Timber.d(
            "[mac=$macAddress tid=$tileId] Disconnected: ts=$ts"
        )

        val event = TileEvent.Disconnected(ts, macAddress, tileId)
        postEvent(event)
    }

    override fun publishBleError(ts: Long, macAddress: String, tileId: String?, error: GattError, errorMsg: String?) {
        Timber.d(
            "[mac=$macAddress tid=$tileId] BleError: ts=$ts error=${error.name} errorMsg=$errorMsg"
        )

        val event = TileEvent.BleErrorEvent(ts, macAddress, tileId, error, errorMsg)
        postEvent(event)
    }

    override fun publishBleConnected(ts: Long, macAddress: String, tileId: String?) {
        Timber.d(
            "[mac=$macAddress tid=$tileId] Connected: ts=$ts"
        )

        // tileId must be non-null here: the !! throws NullPointerException on the calling thread,
        // after logging and before anything is recorded or posted.
        val event = TileEvent.BleConnected(ts, macAddress, tileId!!)
        postEvent(event)
    }

    override fun publishDoubleTap(ts: Long, macAddress: String, tileId: String?) {
        Timber.d(
            "[mac=$macAddress tid=$tileId] DoubleTap: ts=$ts"
        )

        // Same non-null rule for tileId as publishBleConnected.
        val event = TileEvent.DoubleTap(ts, macAddress, tileId!!)
        postEvent(event)
    }

    override fun publishDiagnostic(ts: Long, macAddress: String, tileId: String, diagnosticData: String) {
        Timber.d(
            "[mac=$macAddress tid=$tileId] Diagnostic: ts=$ts"
        )

        val event = TileEvent.Diagnostic(ts, macAddress, tileId, diagnosticData)
        postEvent(event)
    }

    override fun publishConnectionAttempt(ts: Long, macAddress: String?, tileId: String?) {
        Timber.d(
            "[mac=$macAddress tid=$tileId] ConnectionAttempt: ts=$ts"
        )

        val event = TileEvent.ConnectionAttempt(ts, macAddress, tileId)
        postEvent(event)
    }

    /**
     * Unlike most publish methods, ts comes last in this signature, while the event constructor
     * takes it first.
     */
    override fun publishConnectionFailure(macAddress: String, tileId: String?, statusCode: Int, ts: Long) {
        Timber.d(
            "[mac=$macAddress tid=$tileId] ConnectionFailure: ts=$ts statusCode=$statusCode"
        )

        val event = TileEvent.ConnectionFailure(ts, macAddress, tileId, statusCode)

        postEvent(event)
    }

    override fun publishAuthTriplet(macAddress: String, tileId: String, randA: String?, randT: String?, sresT: String?, ts: Long) {
        Timber.d(
            "[mac=$macAddress tid=$tileId] AuthTriplet: ts=$ts"
        )

        // All three auth values must be non-null; any null throws on the calling thread and no
        // event is posted.
        val event = TileEvent.AuthTriplet(ts, macAddress, tileId, randA!!, randT!!, sresT!!)
        postEvent(event)
    }

    override fun publishUwbSessionStarted(macAddress: String, tileId: String, peerAddress: Short, ts: Long) {
        // The peer address is logged as hex of the bytes from BytesUtils.shortToBytes, while the
        // event keeps the raw Short.
        Timber.d(
            "[mac=$macAddress tid=$tileId] UwbSessionStarted: ts=$ts" +
                " uwbAddress=${BytesUtils.shortToBytes(peerAddress).toHexString()}"
        )

        val event = TileEvent.UwbSessionStarted(ts, macAddress, tileId, peerAddress)
        postEvent(event)
    }

    override fun publishUwbRangingStarted(ts: Long, macAddress: String, tileId: String) {
        Timber.d("[mac=$macAddress tid=$tileId] UwbRangingStarted: ts=$ts")

        val event = TileEvent.UwbRangingStarted(ts, macAddress, tileId)
        postEvent(event)
    }

    override fun publishUwbSessionStopped(ts: Long, macAddress: String, tileId: String) {
        Timber.d("[mac=$macAddress tid=$tileId] UwbSessionStopped: ts=$ts")

        val event = TileEvent.UwbSessionStopped(ts, macAddress, tileId)
        postEvent(event)
    }

    override fun publishUwbError(ts: Long, macAddress: String, tileId: String, error: String) {
        Timber.d("[mac=$macAddress tid=$tileId] UwbError: ts=$ts error=$error")

        val event = TileEvent.UwbError(ts, macAddress, tileId, error)
        postEvent(event)
    }

    /**
     * Public, so a caller can post a prebuilt TileEvent directly. Both steps run in one executor
     * task, so the recorder has the event before any subscriber; when this happens relative to the
     * publish call depends on workExecutor, and if record throws, onNext is skipped for that
     * event.
     */
    fun postEvent(event: TileEvent) {
        workExecutor.execute {
            tileEventUpdater.record(event)

            subject.onNext(event)
        }
    }
}
