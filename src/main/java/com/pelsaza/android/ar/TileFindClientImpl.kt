/*
 * Drives a UWB find session for one tile through a state machine whose side effects watch the BLE
 * link, send UWB setup parameters over BLE, start ranging and tear the session down. Client calls
 * only post events to the machine. The transition callback performs each valid transition's side
 * effect, and BLE connect and disconnect events feed back into the machine as new events. Running
 * subscriptions live in compositeDisposable and the BLE subscription in bleObserver, and
 * resetSession stops ranging and clears them. Session events, log lines and data-reliability
 * samples go out through three serialized subjects, and subscribing to getEvents is what starts
 * the machine.
 */
package com.pelsaza.android.ar

import com.pelsaza.android.ble.BleUwbSetupClient
import com.pelsaza.android.uwb.NearbyTileUwbClient
import com.pelsaza.android.uwb.UwbParams
import com.pelsaza.core.TileBleException
import com.pelsaza.core.tiles.TileInfoProvider
import com.pelsaza.utils.android.TileSchedulers
import com.pelsaza.utils.common.BytesUtils
import com.pelsaza.utils.common.formatBytes
import com.pelsaza.utils.kotlin.TileByteArray
import com.pelsaza.utils.kotlin.toLogString
import com.tinder.StateMachine
import com.garnoto.tile.trustedplace.DataReliabilityMapper
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit
import ranging.StartRangingTask
import retry.RetryWithDelay
import timber.log.Timber

class TileFindClientImpl(
    val tileId: String,
    val uwbClient: NearbyTileUwbClient,
    private val bleUwbSetupClient: BleUwbSetupClient,
    private val tileArFeatures: TileArFeatures,
    private val schedulers: TileSchedulers,
    private val tileInfoProvider: TileInfoProvider,
) : TileFindClient {

    /**
     * Created lazily on first use. findScheduler below resolves to this same instance, so
     * transitions and session work posted under either name share one scheduler.
     */
    private val stateMachineScheduler by lazy { schedulers.createScheduler("TFC_SM_SCHEDULER") }

    private val findScheduler by lazy {
        stateMachineScheduler
    }


    //subject to broadcast events to client observers
    private val subject by lazy {
        // toSerialized lets BLE callbacks, ranging work and error handlers call onNext from
        // different threads. As a PublishSubject it keeps nothing for late subscribers, so events
        // emitted before getEvents is subscribed are lost.
        PublishSubject.create<TileFindClient.Event>().toSerialized()
    }

    /**
     * Typed view of subject, used for every client event emitted by this class.
     */
    private val eventSubject: Subject<TileFindClient.Event>
        get() = subject


    //subject to broadcast debug events to client observers
    private val logSubject by lazy {
        PublishSubject.create<LogEvent>().toSerialized()
    }


    //subject for data reliability samples, buffered in dataReliabilityUpdates
    private val dataRateCounter by lazy {
        // Per-sample events that dataReliabilityUpdates groups into overlapping time windows.
        PublishSubject.create<TileFindClient.Event>().toSerialized()
    }

    /**
     * At most one BLE event subscription is held. EnsureBleStarted replaces it, and it is
     * otherwise dropped only when a disconnecting teardown completes.
     */
    private var bleObserver: Disposable? = null
    /**
     * Holds stats, StopSession, setup, ranging and teardown subscriptions. clear() disposes them
     * but keeps the container usable for the next session.
     */
    private var compositeDisposable = CompositeDisposable()

    /**
     * Read by the StartTucUwbSession and StartNearbyClientRanging effects. It starts with only
     * uwbChannel set, taken from tileArFeatures.accuracyLevel.
     */
    private var sessionContext = SessionContext(uwbChannel = tileArFeatures.accuracyLevel)


    /**
     * All fields are vals, so any change means assigning a new copy to sessionContext.
     */
    internal data class SessionContext(
        //NOTE peer and phone address are nullable to avoid lateinit exceptions when these
        //values are not set. However, they MUST be set in certain states of the machine.
        val peerAddress: Short? = null,
        val phoneAddress: Short? = null,
        val uwbChannel: Int,
    )

    /**
     * Every valid transition is logged, then its side effect, if any, runs here. Invalid
     * transitions reach an empty branch and are ignored, and unlisted side effects reach the no-op
     * else branch.
     */
    private val stateMachine: StateMachine<UwbSessionStateMachineState, UwbSessionStateMachineEvent, UwbSessionStateMachineSideEffect> =
        UwbSessionStateMachine.create { transition: StateMachine.Transition<UwbSessionStateMachineState, UwbSessionStateMachineEvent, UwbSessionStateMachineSideEffect> ->
            when (transition) {
                is StateMachine.Transition.Valid -> {
                    logDebug(
                        "uwb stateMachine " +
                            "event=${transition.event.toLogString()}, " +
                            "from=${transition.fromState.toLogString()}, " +
                            "to=${transition.toState.toLogString()}, " +
                            "effect=${transition.sideEffect?.toLogString()}"
                    )
                    val effect = transition.sideEffect
                    when (effect) {
                        // Replaces any earlier observer so that only one stream of BLE events
                        // drives the machine. A leftover observer is logged as a warning and then
                        // disposed.
                        UwbSessionStateMachineSideEffect.EnsureBleStarted -> {
                            if (bleObserver != null) {
                                logMessage("Warning: BLEConnectionObserver is still active", null)
                            }
                            bleObserver?.dispose()
                            bleObserver = null
                            bleObserver = bleUwbSetupClient.observeEvents(tileId)
                                .F(stateMachineScheduler)
                                .subscribeBy(
                                    onNext = { event ->
                                        when {
                                            // BleConnecting is handled like a disconnect: clients
                                            // get BleDisconnected and so does the machine. A link
                                            // that is reconnecting therefore counts as down until
                                            // BleConnected arrives.
                                            event == BleUwbSetupClient.Event.BleDisconnected ||
                                                event is BleUwbSetupClient.Event.BleConnecting -> {
                                                logDebug("BleDisconnected")
                                                onBleEvent(BleUwbSetupClient.Event.BleDisconnected)
                                                stateMachine.transition(UwbSessionStateMachineEvent.BleDisconnected)
                                            }
                                            event is BleUwbSetupClient.Event.BleConnected -> {
                                                logDebug("BleConnected")
                                                onBleEvent(BleUwbSetupClient.Event.BleConnected)
                                                stateMachine.transition(UwbSessionStateMachineEvent.BleConnected)
                                            }
                                            // BLE log events only reach the log stream. Any other
                                            // BLE event type is ignored.
                                            event is BleUwbSetupClient.Event.Log -> {
                                                logDebug(event.message)
                                            }
                                        }
                                    }
                                )
                        }

                        // Stops ranging and drops running work without the BLE teardown sequence.
                        UwbSessionStateMachineSideEffect.ResetSession -> {
                            resetSession(false)
                        }
                        is UwbSessionStateMachineSideEffect.ResetSessionWithTucCleanup -> {
                            // Same reset plus the delayed sendParams teardown, which ends in
                            // TeardownComplete or ErrorHappened.
                            resetSession(true)
                        }
                        UwbSessionStateMachineSideEffect.StartTucUwbSession -> {
                            // Built fresh from sessionContext on each run. An unset phoneAddress
                            // falls back to 0, and the vendor ID and setup key are fetched again
                            // each time.
                            val params = BleUwbSetupClient.Params(
                                tileId = tileId,
                                sessionId = tileArFeatures.retryCount,
                                phoneAddress = sessionContext.phoneAddress ?: 0,
                                uwbChannel = sessionContext.uwbChannel,
                                vendorId = resolveVendorId(),
                                setupKey = TileByteArray(bleUwbSetupClient.getSetupKey())
                            )

                            // Success is handed to ResultMapper(this). Only failures are handled
                            // here, by feeding ErrorHappened back into the machine. singleOrError
                            // turns the flowable back into a Single, so a source that completes
                            // empty or emits more than one item also ends as an error.
                            val pair = bleUwbSetupClient.setupUwbRanging(params)
                                .p(findScheduler)
                                .l(stateMachineScheduler)
                                .toFlowable()
                                .retryWhen(
                                    RetryWithDelay(
                                        // Retry only when the tile reports an unsupported feature
                                        { err: Throwable -> err is TileBleException.UnsupportedFeature },
                                        3,
                                        { err: Throwable -> logDebug("Error: $err - Retrying") },
                                        3000L,
                                        TimeUnit.MILLISECONDS
                                    )
                                )
                                .singleOrError()
                                .e(ResultMapper(this))
                                .subscribeBy(
                                    onError = { error ->
                                        stateMachine.transition(UwbSessionStateMachineEvent.ErrorHappened(error))
                                    },
                                )

                            // Kept so that a later resetSession cancels setup still in flight.
                            compositeDisposable.add(
                                pair
                            )
                        }
                        UwbSessionStateMachineSideEffect.StartNearbyClientRanging -> {
                            // The exception is thrown inside the transition callback, so ranging
                            // starts only if peerAddress was stored in sessionContext before this
                            // effect runs.
                            val target = sessionContext.peerAddress ?: throw IllegalStateException("Peer address unavailable when Ranging Started")
                            val channel = sessionContext.uwbChannel
                            val vendorId = resolveVendorId()
                            val stsIv = TileByteArray(bleUwbSetupClient.getSetupKey())
                            // target is a Short; the log shows it both as a number and as bytes
                            // from shortToBytes.
                            logMessage("startUwbClientRanging - About to call UwbClient.startRanging() target=$target, (bytes)=[${BytesUtils.shortToBytes(target).formatBytes()}]", null)
                            logMessage("UWB channel: $channel, sessionId=${tileArFeatures.retryCount}, preamble=${tileArFeatures.sampleCount}", null)
                            logMessage("vendorId=${vendorId.toInt()}", null)
                            // Uses the same retryCount and sampleCount values logged above. The
                            // vendor ID is resolved again for the params, which logs it a second
                            // time.
                            val uwbParams = UwbParams(target, tileArFeatures.retryCount, resolveVendorId(), stsIv, channel, tileArFeatures.sampleCount)
                            // defer creates the StartRangingTask observable only when subscribed,
                            // so ranging work begins here. Its subscription is disposed when
                            // compositeDisposable is cleared.
                            val pair = Observable.defer(StartRangingTask(this@TileFindClientImpl, uwbParams))
                                .P(findScheduler)
                                .subscribe()
                            compositeDisposable.add(pair)
                        }
                        is UwbSessionStateMachineSideEffect.ExitDueToError -> {
                            // The error comes from the triggering ErrorHappened event. If this
                            // effect was reached through any other event, a generic exception is
                            // reported instead.
                            val error = ((transition.event as? UwbSessionStateMachineEvent.ErrorHappened)?.error)
                                ?: Exception("Unknown error occured")
                            logMessage("Error happened", error)
                            // The session is reset before observers are told, so ranging has
                            // already been stopped when they receive Error.
                            resetSession(false)
                            eventSubject.onNext(TileFindClient.Event.Error(error))
                        }
                        else -> {
                            // no-op
                        }
                    }
                }
                is StateMachine.Transition.Invalid -> {
                }
            }
        }

    private fun onBleEvent(event: BleUwbSetupClient.Event) {
        // Only BleConnected and BleDisconnected become client events; any other BLE event returns
        // without emitting.
        val clientEvent = if (event == BleUwbSetupClient.Event.BleConnected) {
            TileFindClient.Event.BleConnected
        } else if (event == BleUwbSetupClient.Event.BleDisconnected) {
            TileFindClient.Event.BleDisconnected
        } else return

        eventSubject.onNext(clientEvent)
    }

    private fun resolveVendorId(): Short {
        // Looked up on every call. The firmware version is passed to getPeerAddress, and the Short
        // it returns is used as the vendor ID.
        val firmwareVersion = tileInfoProvider.getFirmwareVersion(tileId)
        val vendorId = bleUwbSetupClient.getPeerAddress(firmwareVersion)
        logMessage("fwVersion=$firmwareVersion, resolved vendorId=${vendorId.toInt()}", null)

        return vendorId
    }



    /**
     * Writes a fixed tag line and the message to Timber, then republishes the message and
     * throwable to getLogEvents subscribers.
     */
    private fun logMessage(message: String, throwable: Throwable?) {
        Timber.d("uwbcheck-TileFindClientImpl")
        Timber.i(message)
        logSubject.onNext(LogEvent(message, throwable))
    }

    /**
     * Forwards only the message; logMessage always receives a null throwable from here.
     */
    private fun logDebug(message: String, throwable: Throwable? = null) {
        logMessage(message, null)
    }


    /**
     * Each call queues a stats collection on findScheduler and returns a stream that posts
     * ConnectWhenUwbFound, carrying the subscription's Disposable, when subscribed. StartSession
     * is only a trigger: flatMap replaces it with eventSubject, so subscribers receive only
     * eventSubject's events.
     */
    override fun getEvents(): Observable<TileFindClient.Event> {
        compositeDisposable.add(
            Completable.fromCallable { collectAndSendTileUwbClientStats() }
                .k(findScheduler)
                .subscribeBy(
                    onError = { error ->
                        logDebug("Error collecting TileUwbClient stats: ${error.message}")
                    }
                )
        )
        logMessage("startSession state=${stateMachine.state.javaClass.simpleName} this: $this", null)

        return Observable.fromCallable { TileFindClient.Event.StartSession }
            .P(findScheduler)
            .flatMap(
                {
                    // The subject subscription is in place before the transition fires, so the
                    // first session events find an observer. Because a PublishSubject keeps
                    // nothing, reversing this order could lose them.
                    eventSubject
                        .l(findScheduler)
                        .doOnSubscribe {
                            // the state machine starts once the client subscribes to the events
                            stateMachine.transition(UwbSessionStateMachineEvent.ConnectWhenUwbFound(it))
                        }
                },
                false,
                Int.MAX_VALUE,
            )
    }

    /**
     * Logs and then posts StopSession to the machine on findScheduler. Because the work sits in
     * compositeDisposable, a reset that clears the container first cancels a StopSession that has
     * not yet run.
     */
    override fun connect() {
        logMessage("stopSession state=${stateMachine.state.toLogString()} this: $this", null)
        compositeDisposable.add(
            Completable.fromAction { stateMachine.transition(UwbSessionStateMachineEvent.StopSession) }
                .k(findScheduler)
                .subscribe()
        )
    }

    /**
     * A hot stream: subscribers get only log events emitted after they subscribe.
     */
    override fun getLogEvents(): Observable<LogEvent> {
        return logSubject
    }

    /**
     * Each read builds a new pipeline. buffer(10000, 500 ms) opens a 10-second window every 500
     * ms, so one sample lands in up to 20 overlapping lists. Each list maps to one
     * DataReliabilityUpdate, about two updates per second.
     */
    override val dataReliabilityUpdates: Observable<TileFindClient.Event.DataReliabilityUpdate>
        get() {
            return dataRateCounter
                .buffer(10000L, 500L, TimeUnit.MILLISECONDS)
                .map(DataReliabilityMapper.INSTANCE)
        }

    /**
     * Runs from side effects inside the transition callback. Stopping ranging and clearing
     * compositeDisposable cancels setup, ranging, stats and any pending StopSession.
     */
    private fun resetSession(disconnect: Boolean) {
        logMessage("Reset TileFind Session", null)
        uwbClient.stopRanging(tileId)
        compositeDisposable.clear()
        if (disconnect) {
            // Added after the clear above, so this reset does not cancel it. Completion of
            // sendParams is delayed 2 seconds, then it clears the container again, disposes the
            // BLE observer and sends TeardownComplete. A failure sends ErrorHappened instead.
            val disposable = bleUwbSetupClient.sendParams(tileId, 23)
                .delay(2L, TimeUnit.SECONDS)
                .k(findScheduler)
                .g(findScheduler)
                .subscribeBy(
                    onError =
                    {
                        stateMachine.transition(
                            UwbSessionStateMachineEvent.ErrorHappened(
                                Exception("error stopping ranging session")
                            )
                        )
                    },
                    onComplete = {
                        compositeDisposable.clear()
                        bleObserver?.dispose()
                        bleObserver = null
                        stateMachine.transition(UwbSessionStateMachineEvent.TeardownComplete)
                    },
                )

            // Kept so that a later clear, such as another reset, cancels a teardown that is still
            // pending.
            compositeDisposable.add(disposable)
        }
    }
}
