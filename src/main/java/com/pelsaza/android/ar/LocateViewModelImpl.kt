/*
 * Locates a tile by merging UWB range events, AR camera poses and phone sensor readings into one
 * Tile2DFindViewState, then publishes that state through several StateFlows. init wires everything
 * up: it subscribes to the tile name, the product image, find-client events, reliability and log
 * streams, registers the orientation and pressure listeners, and observes debounced transition
 * effects. pause stops ringing and tears those subscriptions and listeners down. Range events pass
 * through reduce, which also feeds the LocateSession, and updatePose asks that session for the
 * compass angle and the nearby and behind flags. Every state change goes through updateViewState,
 * so init must run before updatePose or pause.
 */
package com.pelsaza.android.ar

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.lifecycle.viewModelScope
import com.google.ar.core.Pose
import com.pelsaza.android.ar.ui.dbgoverlay.DebugOverlayStateFlow
import com.pelsaza.android.ar.ui.dbgoverlay.DebugOverlayStateFlowImpl
import com.pelsaza.android.ble.proximity.ProximityStateObservable
import com.pelsaza.android.time.TimeProvider
import com.pelsaza.android.uwb.TileRangeEvent
import com.pelsaza.core.TileRinger
import com.pelsaza.core.tiles.TileInfoProvider
import com.pelsaza.locate.CameraData
import com.pelsaza.locate.LocateSession
import com.pelsaza.locate.UwbData
import com.pelsaza.locate.algorithm.probabilistic.ProbabilisticAlgo
import com.pelsaza.locate.join.InterpolateJoin
import com.pelsaza.locate.math.normalizeDegrees
import com.pelsaza.utils.android.TileSchedulers
import com.pelsaza.utils.common.Distance
import com.pelsaza.utils.common.DistanceUnit
import com.pelsaza.utils.common.LocaleWrapper
import com.pelsaza.utils.rx.emitOnTimeout
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * tileId and config are per-instance values supplied through Factory; the other parameters are
 * shared dependencies.
 */
class LocateViewModelImpl(
    private val tileFindProvider: TileFindProvider,
    private val schedulers: TileSchedulers,
    private val timeProvider: TimeProvider,
    private val tileArFeatures: TileArFeatures,
    private val tileInfoProvider: TileInfoProvider,
    private val transitionsController: UwbTransitionsUIController,
    private val tileRinger: TileRinger,
    private val proximityStateObservable: ProximityStateObservable,
    private val rangeDataWriter: RangeDataWriterHelper,
    private val debugOverlayState: DebugOverlayStateFlowImpl,
    // Parameters
    private val tileId: String,
    config: Tile2DFindPresenterConfig,
    private val localeWrapper: LocaleWrapper
) : LocateViewModel() {

    /**
     * Created in init; until then updatePose returns early and reduce skips feeding range data.
     */
    private var session: LocateSession? = null

    init {
        // The config is handed to the range data writer at construction, before any state is
        // written.
        rangeDataWriter.config = config
    }

    /**
     * Resolved on first use in init, and pause later releases this client by the same tileId.
     */
    private val tileFindClient by lazy { tileFindProvider.getClient(tileId = tileId) }

    private val maxAngle by lazy {
        tileArFeatures.getPitchThreshold()
    }

    /**
     * Accepts a window centred on zero whose total width is the heading offset, with both ends
     * excluded; with an offset of 30 the bounds are -15 and 15, so 14.9 passes and 15 does not.
     */
    override fun isNearby(data: Float): Boolean {
        val min = 0f - (tileArFeatures.getHeadingOffset() / 2f)
        val max = 0f + (tileArFeatures.getHeadingOffset() / 2f)
        return data > min && data < max
    }

    /**
     * The single current state; every update copies from it and passes the result to
     * updateViewState.
     */
    private var viewState: Tile2DFindViewState = EMPTY_TILE_2D_FIND_VIEW_STATE
    /**
     * Holds only the proximity subscription, kept apart from the inherited disposables; pause
     * clears both.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    private val tileName = MutableStateFlow("")
    /**
     * Exposes the tile name loaded in init, which stays empty if that lookup fails.
     */
    override fun getStatusText(): StateFlow<String> = tileName

    private val transitionEffectFlow = MutableStateFlow<TransitionEffect>(TransitionEffect.ToConnecting)
    override fun getTransitionEffect(): StateFlow<TransitionEffect> = transitionEffectFlow

    private val progressFlow = MutableStateFlow(0)
    override fun getProgress(): StateFlow<Int> = progressFlow

    /**
     * Mirrors viewState; it is written only by updateViewState.
     */
    private val viewStateFlow = MutableStateFlow(viewState)

    /**
     * Keeps only the latest effect, so a log effect replaces a transition effect that has not yet
     * been read, and an effect equal to the current one is not re-emitted.
     */
    private val effectFlow = MutableStateFlow<Tile2DFindViewEffect?>(null)

    private val errorStateFlow by lazy { MutableStateFlow<Throwable?>(null) }
    override fun getError(): StateFlow<Throwable?> = errorStateFlow

    private val maxRangeSamples = 15
    override fun getMaxRangeSamples(): Int = maxRangeSamples

    override fun getDebugOverlayStateFlow(): DebugOverlayStateFlow = debugOverlayState

    private val rangeAngleFlow = MutableStateFlow(0f)
    /**
     * Fed from azimuthDegreesAdjusted in updateViewState.
     */
    private val rangeAngleState = rangeAngleFlow
    override fun getAzimuth(): StateFlow<Float> {
        return rangeAngleState
    }

    private val distanceFlow = MutableStateFlow(Distance())
    private val distanceState = distanceFlow
    override fun getDistance(): StateFlow<Distance> = distanceState

    private val photoDataState = MutableStateFlow(TilePhotoData())

    /**
     * Set to true once range events have been found, because updateViewState negates
     * noRangeEventsFound.
     */
    private val hiddenFlow = MutableStateFlow(false)

    /**
     * Written by the orientation listener and exposed through getSearching.
     */
    private val pitchInvalidFlow = MutableStateFlow(false)

    private val imageUrlFlow = MutableStateFlow("")
    /**
     * Exposes the product image URL, which stays empty until the lookup in init succeeds.
     */
    override fun getTileName(): StateFlow<String> = imageUrlFlow

    override fun init(context: Context) {
        // On failure only the view state falls back to "Tile"; the tileName flow keeps its empty
        // value.
        tileInfoProvider.getTileName(tileId)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .subscribeBy(
                onError = {
                    updateViewState(viewState.copy(tileName = "Tile"))
                },
                onSuccess = {
                    tileName.value = it
                    updateViewState(viewState.copy(tileName = it))
                }
            )
            .addTo(disposables)

        tileInfoProvider.getProductImageUrl(tileId)
            .observeOn(schedulers.main())
            .subscribeBy(
                onError = {
                    Timber.w("Unable to find Tile Ultra product image for TileId=$tileId")
                },
                onSuccess = {
                    imageUrlFlow.value = it
                    logMessage("vm loaded image url=$it")
                })
            .addTo(disposables)

        // A new session replaces any earlier one, so a repeated init starts locating from scratch.
        session = LocateSession(
            InterpolateJoin(),
            ProbabilisticAlgo(),
            null
        )

        // If no event arrives within the timeout, the timeout emission is mapped to NoSignal by a
        // lambda that ignores its argument, so reduce switches the state to no-range mode.
        val timeout = 1_000L // One second
        val noRangeEventAfterException: (TileFindClient.Event) -> TileFindClient.Event = {
            TileFindClient.Event.NoSignal
        }
        // startWith puts the state into no-range mode before the first real event arrives.
        tileFindClient.events
            .emitOnTimeout(
                timeoutLength = timeout,
                timeoutUnit = TimeUnit.MILLISECONDS,
                scheduler = schedulers.io(),
                defaultValue = noRangeEventAfterException
            )
            .startWith(TileFindClient.Event.NoSignal)
            .observeOn(schedulers.main())
            .subscribeBy(
                onError = {
                    handleError(it)
                },
                onComplete = {
                },
                onNext = {
                    updateViewState(reduce(viewState, it))
                }
            )
            .addTo(disposables)

        // The reliability carried here is graded into bad, warning or good in updateDebugOverlay.
        tileFindClient.dataReliabilityUpdates
            .observeOn(schedulers.main())
            .subscribeBy(
                onNext = {
                    updateViewState(viewState.copy(dataReliability = it))
                }
            )
            .addTo(disposables)

        rangeDataWriter.writer

        tileFindClient.logEvents
            .observeOn(schedulers.main())
            .subscribeBy(onNext = {
                logMessage(it.message)
            })
            .addTo(disposables)

        // sensorManager is assigned here, and pause depends on that assignment.
        sensorManager = context.getSystemService(SensorManager::class.java).also {
            val orientationSensor = it.getSensorList(Sensor.TYPE_ORIENTATION)[0]
            it.registerListener(
                orientationListener, orientationSensor, SensorManager.SENSOR_DELAY_NORMAL
            )

            // Pressure is optional, so without a barometer the pressure in the state keeps its
            // default.
            val pressureSensor = it.getSensorList(Sensor.TYPE_PRESSURE).firstOrNull()
            if (pressureSensor != null) {
                it.registerListener(
                    pressureListener, pressureSensor, SensorManager.SENSOR_DELAY_NORMAL
                )
            }
        }

        // debounce lets an effect through only after 1.5 s with no newer effect; startWith comes
        // after observeOn, so ToConnecting is emitted at once, and distinctUntilChanged drops
        // repeats. Each effect carries a copy of the state as it stood when the effect was
        // applied.
        transitionsController.observeTransitionEffects()
            .debounce(1500L, TimeUnit.MILLISECONDS)
            .observeOn(schedulers.main())
            .startWith(TransitionEffect.ToConnecting)
            .distinctUntilChanged()
            .subscribeBy(
                onComplete = { logMessage("startTransitionEffectObserver: onComplete") },
                onNext = { transitionEffect ->
                    Timber.d("Applying transition effect: $transitionEffect")
                    emitEffect(Tile2DFindViewEffect.TransitionViewEffect(transitionEffect, viewState.copy()))
                }
            ).addTo(disposables)

        // Cleared first so that a repeated init does not leave an older proximity subscription
        // running.
        compositeDisposable.clear()
        proximityStateObservable.observeProximity(tileId)
            .subscribe {
            }
            .addTo(compositeDisposable)
    }

    /**
     * Set in init; calling pause before init throws UninitializedPropertyAccessException.
     */
    lateinit var sensorManager: SensorManager

    /**
     * Rings the tile only when calibrated, whereas pause stops ringing without that check.
     */
    override fun startRanging() {
        if (tileArFeatures.isCalibrated()) {
            tileRinger.startRinging(tileId)
        }
    }

    override fun stopRinging() {
        if (tileArFeatures.isCalibrated()) {
            tileRinger.stopRinging(tileId)
        }
    }

    /**
     * Order matters: ringing stops and the client is released before the listeners are
     * unregistered, the writer is closed and the subscriptions are disposed.
     */
    override fun pause() {
        tileRinger.stopRinging(tileId)
        tileFindProvider.release(tileId)
        sensorManager.unregisterListener(orientationListener)
        sensorManager.unregisterListener(pressureListener)
        rangeDataWriter.writer.printWriter.close()
        compositeDisposable.clear()
        disposables.clear()
    }

    private val pitchInvalidState = pitchInvalidFlow
    override fun getSearching(): StateFlow<Boolean> = pitchInvalidState

    /**
     * The camera time is converted to milliseconds to match the timebase given to onUwbData; the
     * method returns early when there is no session or no result.
     */
    override fun updatePose(timeNanos: Long, pose: Pose) {
        val locate = session?.locate(CameraData(
            TimeUnit.NANOSECONDS.toMillis(timeNanos),
            pose
        )) ?: return

        // Without a compass the angle defaults to 0 and the accuracy to 180, which reads as
        // unstable unless the threshold is above 180.
        val angle = locate.compass?.angle?.normalizeDegrees() ?: 0f
        val accuracy = locate.compass?.accuracy?.normalizeDegrees() ?: 180f
        // The distance scale is used as the accuracy threshold; an accuracy of 12 against a
        // threshold of 15 reports a stable angle.
        if (accuracy < tileArFeatures.getDistanceScale()) {
            transitionsController.processScreenEvent(TransitionTriggerEvent.RangingAngleStable)
        } else {
            transitionsController.processScreenEvent(TransitionTriggerEvent.RangingAngleUnstable)
        }

        // Hysteresis: entering "ahead" needs an angle strictly inside ±10, but once ahead it
        // persists until the angle leaves ±20, so an angle of 15 keeps whichever state was already
        // set.
        val showAhead: Boolean = if (viewState.showAhead) {
            angle > -20.0f && angle < 20.0f
        } else {
            angle > -10.0f && angle < 10.0f
        }

        val inHereRadius: Boolean = locate.nearby ?: false
        // Here-screen events fire only when nearby changes, not on every pose.
        if (viewState.isHere != inHereRadius) {
            if (inHereRadius) {
                logMessage("entering Here screen")
                transitionsController.processScreenEvent(TransitionTriggerEvent.EnterHereScreen)
            } else {
                logMessage("exiting Here screen")
                transitionsController.processScreenEvent(TransitionTriggerEvent.ExitHereScreen)
            }
        }

        val isBehind = locate.behind ?: false

        // With ranging active, a positive angle sets showLeft and a negative one sets showRight;
        // when ranging is inactive the sides swap. Being ahead sets both, and being behind clears
        // both.
        val arrowShowEval = (tileArFeatures.isRangingActive() && angle > 0f) ||
                (!tileArFeatures.isRangingActive() && angle < 0f)
        val showLeft = isBehind.not() && (showAhead || arrowShowEval)

        val arrowHideEval = (tileArFeatures.isRangingActive() && angle < 0f) ||
                (!tileArFeatures.isRangingActive() && angle > 0f)
        val showRight = isBehind.not() && (showAhead || arrowHideEval)

        // The angle is mirrored about 180: 30 gives 150 and -30 gives 210. The string field
        // carries the same number.
        val azimuthDegreesAdjusted = 180f - angle
        updateViewState(
            viewState.copy(
                azimuthDegrees = azimuthDegreesAdjusted.toString(),
                azimuthDegreesAdjusted = azimuthDegreesAdjusted,
                showLeft = showLeft,
                showRight = showRight,
                showAhead = showAhead,
                showBehind = isBehind,
                isHere = inHereRadius,
            )
        )
    }

    /**
     * Because a StateFlow skips equal values, reporting the same throwable instance again does not
     * re-emit it.
     */
    fun handleError(throwable: Throwable) {
        logMessage("Exception encountered: $throwable")
        throwable.printStackTrace()
        errorStateFlow.value = throwable
    }

    /**
     * Timber.tag applies only to the next log call. The message also becomes a LogViewEffect and
     * is appended to the overlay inside viewModelScope, so that append is cancelled once the view
     * model is cleared.
     */
    fun logMessage(message: String?) {
        Timber.tag("uwbcheck-Tile2dFindViewModel")
        Timber.d(message)
        emitEffect(Tile2DFindViewEffect.LogViewEffect(message))
        viewModelScope.launch {
            debugOverlayState.scrollingLogDataState.appendLine(message)
        }
    }

    /**
     * The only writer of viewState; each derived flow and the debug overlay are recomputed from
     * the new state on every call.
     */
    fun updateViewState(viewState: Tile2DFindViewState) {
        this.viewState = viewState
        viewStateFlow.value = viewState
        distanceFlow.value = localeWrapper.localize(viewState.distanceMeters)
        rangeAngleFlow.value = viewState.azimuthDegreesAdjusted
        hiddenFlow.value = viewState.noRangeEventsFound.not()
        updateDebugOverlay(viewState)
    }

    /**
     * Copies the state into the overlay fields and grades connection, reliability and azimuth
     * spread.
     */
    private fun updateDebugOverlay(viewState: Tile2DFindViewState) {
        val warning = DebugOverlayStateFlow.Quality.WARNING
        val good = DebugOverlayStateFlow.Quality.GOOD
        val bad = DebugOverlayStateFlow.Quality.BAD
        debugOverlayState.apply {

            // Connection Status Quality
            if (viewState.bleStatus == TileFindClient.Event.BleConnected) {
                // Only BleConnected counts as connected; the initial status and BleDisconnected
                // both show as bad.
                bleStatus.value = DebugOverlayStateFlow.BleStatus.CONNECTED
                bleStatusQuality.value = good
            } else {
                bleStatus.value = DebugOverlayStateFlow.BleStatus.DISCONNECTED
                bleStatusQuality.value = bad
            }
            // Azimuth Quality
            elevation.value = viewState.elevationDegrees
            azimuth.value = viewState.azimuthDegreesRaw
            azimuthAdjusted.value = viewState.azimuthDegreesAdjusted
            distanceMeters.value = viewState.distanceMeters
            distanceFeet.value = localeWrapper.convert(
                viewState.distanceMeters,
                DistanceUnit.FEET
            ).value

            // Update Rate Quality
            val reliability = viewState.dataReliability.reliabilityRate
            this.reliability.value = reliability
            // Below 50 is bad, from 50 up to 90 is a warning, and 90 or more is good; for example,
            // 75 is graded as a warning.
            reliabilityQuality.value = when {
                reliability < 50f -> bad
                reliability < 90f -> warning
                else -> good
            }
            updateRate.value = viewState.dataReliability.updateRate

            // Average Azimuth Delta Quality
            averageAzimuthDelta.value = viewState.averageAzimuthDelta
            // The thresholds are 10 and 20 degrees: 8 is good, 15 is a warning and 25 is bad.
            averageAzimuthDeltaQuality.value = when {
                viewState.averageAzimuthDelta < 10f -> good
                viewState.averageAzimuthDelta < 20f -> warning
                else -> bad
            }

            // Orientation
            phoneOrientation.value = viewState.phoneOrientation
        }
    }

    /**
     * Transition effects are also kept in their own flow, so a later log effect overwriting
     * effectFlow does not lose the last transition.
     */
    fun emitEffect(effect: Tile2DFindViewEffect) {
        if (effect is Tile2DFindViewEffect.TransitionViewEffect) {
            transitionEffectFlow.value = effect.transitionEffect
        }
        effectFlow.value = effect
    }

    /**
     * Returns the next state and also performs side effects for some events: transition triggers,
     * logging, error publishing, feeding the session and writing range data.
     */
    fun reduce(state: Tile2DFindViewState, event: TileFindClient.Event): Tile2DFindViewState {
        return when (event) {
            is TileFindClient.Event.Log -> {
                logMessage(event.message)
                state
            }
            is TileFindClient.Event.BleConnected,
            TileFindClient.Event.BleDisconnected -> {
                if (event == TileFindClient.Event.BleDisconnected) {
                    transitionsController.processScreenEvent(TransitionTriggerEvent.BleDisconnected)
                } else {
                    transitionsController.processScreenEvent(TransitionTriggerEvent.BleConnected)
                }
                state.copy(bleStatus = event)
            }
            is TileFindClient.Event.Error -> {
                handleError(event.error)
                state
            }
            // Writes a zeroed snapshot to the range data writer, but the returned state keeps the
            // last distance and arrows and only sets noRangeEventsFound.
            TileFindClient.Event.NoSignal -> {
                transitionsController.processScreenEvent(TransitionTriggerEvent.RangingStopped)
                rangeDataWriter.writeState(
                    state.copy(
                        distanceMeters = 0f,
                        azimuthDegrees = "",
                        elevationDegrees = "",
                        showLeft = false,
                        showRight = false,
                        showAhead = false,
                        showBehind = false,
                        isHere = false,
                        noRangeEventsFound = true,
                    )
                )
                return state.copy(noRangeEventsFound = true)
            }

            is TileFindClient.Event.Init -> {
                return state.copy(noRangeEventsFound = true)
            }

            is TileFindClient.Event.RangeUpdate -> {
                // Every range update, including the ones synthesised by the debug overlay path,
                // reports RangingStarted.
                transitionsController.processScreenEvent(TransitionTriggerEvent.RangingStarted)

                // The timestamp is converted to milliseconds so that it shares a unit with the
                // camera data passed to locate.
                session?.onUwbData(
                    UwbData(
                        TimeUnit.NANOSECONDS.toMillis(event.rangeEvent.elapsedRealtimeNanos),
                        event.rangeEvent.distance,
                        event.rangeEvent.azimuth,
                        event.rangeEvent.elevation
                    )
                )

                val distance = event.rangeEvent.distance
                val azimuth = event.rangeEvent.azimuth
                val elevation = event.rangeEvent.elevation

                // A null azimuth is stored as 0 in the raw field.
                val updatedState = state.copy(
                    distanceMeters = distance,
                    azimuthDegreesRaw = azimuth ?: 0f,
                    elevationDegrees = elevation.toString(),
                    noRangeEventsFound = false
                )
                rangeDataWriter.writeState(updatedState)
                updatedState
            }

            else -> state
        }
    }

    /**
     * Uses the standard orientation layout, where values[0] is the heading and values[1] is the
     * pitch. The pitch is valid only from -100 to -20 inclusive: -60 is valid and -10 is not.
     * Transition events fire only when validity changes.
     */
    private val orientationListener = object : SensorEventListener {
        override fun onSensorChanged(se: SensorEvent?) {
            se?.let {
                val orientation = PhoneOrientation(it.values[0], it.values[1], it.values[2])
                val isInvalid = it.values[1] < -100f || it.values[1] > -20f
                pitchInvalidFlow.value = isInvalid
                if (isInvalid != viewState.phonePitchInvalid) {
                    if (isInvalid) {
                        transitionsController.processScreenEvent(TransitionTriggerEvent.PhonePitchInvalid)
                    } else {
                        transitionsController.processScreenEvent(TransitionTriggerEvent.PhonePitchOk)
                    }
                }
                var newState = viewState.copy(
                    phonePitchInvalid = isInvalid,
                    phoneOrientation = orientation
                )
                // With the debug overlay enabled, the compass heading becomes a synthetic range
                // update at distance 0. A heading of 90 gives -90 and a heading of 270 gives 90,
                // and the update flows through reduce like real data.
                if (tileArFeatures.isDebugOverlayEnabled()) {
                    val angle = se.values[0]
                    val azimuth = if (angle > 180) {
                        360 - angle
                    } else {
                        -angle
                    }
                    val rangeEvent = TileRangeEvent(
                        tileId = tileId,
                        elapsedRealtimeNanos = timeProvider.elapsedRealtimeNanos(),
                        _distance = 0f,
                        _azimuth = azimuth,
                        null
                    )
                    newState = reduce(newState, TileFindClient.Event.RangeUpdate(rangeEvent))
                }
                updateViewState(newState)


            }
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
            // no-op
        }
    }

    /**
     * The altitude is computed against standard atmospheric pressure rather than a local sea-level
     * reading, so it is an estimate.
     */
    private val pressureListener = object : SensorEventListener {
        override fun onAccuracyChanged(sensor: Sensor?, p1: Int) {

        }

        override fun onSensorChanged(event: SensorEvent?) {
            event?.let {
                val millibars = it.values[0]
                val seaLevelPressure = SensorManager.PRESSURE_STANDARD_ATMOSPHERE
                val altitude = SensorManager.getAltitude(seaLevelPressure, millibars)
                val pressure = Pressure(it.values[0], altitude)
                updateViewState(viewState.copy(pressure = pressure))
            }
        }
    }

    /**
     * Supplies the per-instance tileId and config; the remaining constructor dependencies come
     * from elsewhere.
     */
    interface Factory {
        fun create(
            tileId: String,
            config: Tile2DFindPresenterConfig,
        ): LocateViewModelImpl
    }
}
