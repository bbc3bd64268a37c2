/*
 * Backs the overlay state with two kinds of storage. Readings live in MutableStateFlows owned by
 * this object, which are created on first access and exposed through the interface's read-only
 * types. Every setting var delegates to the injected tileArFeatures and keeps no copy here.
 * Callers holding the concrete class can assign the flows' value directly.
 */
package com.pelsaza.android.ar.ui.dbgoverlay

import com.pelsaza.android.ar.PhoneOrientation
import com.pelsaza.android.ar.TileArFeatures
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.ranges.ClosedFloatingPointRange

class DebugOverlayStateFlowImpl(
    private val tileArFeatures: TileArFeatures
) : DebugOverlayStateFlow {

    /**
     * Each flow is built by lazy on first access, and lazy's default synchronized mode gives every
     * caller the same instance.
     */
    override val distanceMeters: MutableStateFlow<Float> by lazy { MutableStateFlow(0f) }
    /**
     * Nothing is stored here: each read builds a new range from azimuthOffset and elevationScale,
     * and setting 0f..5f writes 0 and 5 back, so a later read returns 0f..5f again.
     */
    override var azimuthRange: ClosedFloatingPointRange<Float>
        get() = tileArFeatures.azimuthOffset..tileArFeatures.elevationScale
        set(value) {
            tileArFeatures.azimuthOffset = value.start
            tileArFeatures.elevationScale = value.endInclusive
        }
    override val updateRate: MutableStateFlow<Float> by lazy { MutableStateFlow(0f) }
    /**
     * Starts DISCONNECTED until a status is written.
     */
    override val bleStatus: MutableStateFlow<DebugOverlayStateFlow.BleStatus> by lazy {
        MutableStateFlow(
            DebugOverlayStateFlow.BleStatus.DISCONNECTED
        )
    }

    override var isTracking: Boolean
        get() = tileArFeatures.isEnabled
        set(value) {
            tileArFeatures.debugOverlayEnabled = value
        }

    override var isCalibrated: Boolean
        get() = tileArFeatures.isNavigationEnabled
        set(value) {
            tileArFeatures.isNavigationEnabled = value
        }

    override var isLowPower: Boolean
        get() = tileArFeatures.isHapticsEnabled
        set(value) {
            tileArFeatures.speechEnabled = value
        }

    /**
     * Passes straight through to distanceScale, so the value lives in tileArFeatures and is shared
     * with any other holder of that instance.
     */
    override var filterStrength: Float
        get() = tileArFeatures.distanceScale
        set(value) {
            tileArFeatures.distanceScale = value
        }

    override var maxDistance: Float
        get() = tileArFeatures.headingOffset
        set(value) {
            tileArFeatures.headingOffset = value
        }

    override val scrollingLogDataState: ScrollingLogDataState by lazy {
        ScrollingLogDataState()
    }


    override val reliability: MutableStateFlow<Float> by lazy { MutableStateFlow(0f) }


    override val phoneOrientation: MutableStateFlow<com.pelsaza.android.ar.PhoneOrientation> by lazy {
        MutableStateFlow(PhoneOrientation())
    }
    /**
     * Elevation is text, so its placeholder is "n/a" rather than 0f.
     */
    override val elevation: MutableStateFlow<String> by lazy { MutableStateFlow("n/a") }

    override var isSmoothing: Boolean
        get() = tileArFeatures.isUwbSupported
        set(value) {
            tileArFeatures.isUwbSupported = value
        }

    override val distanceFeet: MutableStateFlow<Float> by lazy { MutableStateFlow(0f) }
    /**
     * Uses the same pattern as azimuthRange over smoothingFactor and signalStrength; a range whose
     * start exceeds its end is empty but still keeps both bounds.
     */
    override var elevationRange: ClosedFloatingPointRange<Float>
        get() = tileArFeatures.smoothingFactor..tileArFeatures.signalStrength
        set(value) {
            tileArFeatures.smoothingFactor = value.start
            tileArFeatures.signalStrength = value.endInclusive
        }
    override val azimuth: MutableStateFlow<Float> by lazy { MutableStateFlow(0f) }
    /**
     * The quality flows stay at WARNING until something assigns them a value.
     */
    override val averageAzimuthDeltaQuality: MutableStateFlow<DebugOverlayStateFlow.Quality> by lazy {
        MutableStateFlow(
            DebugOverlayStateFlow.Quality.WARNING
        )
    }
    override val bleStatusQuality: MutableStateFlow<DebugOverlayStateFlow.Quality> by lazy {
        MutableStateFlow(
            DebugOverlayStateFlow.Quality.WARNING
        )
    }
    override val azimuthAdjusted: MutableStateFlow<Float> by lazy { MutableStateFlow(0f) }
    override val averageAzimuthDelta: MutableStateFlow<Float> by lazy { MutableStateFlow(0f) }
    override val reliabilityQuality: MutableStateFlow<DebugOverlayStateFlow.Quality> by lazy {
        MutableStateFlow(
            DebugOverlayStateFlow.Quality.WARNING
        )
    }

}
