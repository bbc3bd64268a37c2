/*
 * Describes the state a debug overlay reads: live readings exposed as read-only StateFlows for
 * collectors, plain var settings read and written directly, and one shared scrolling log holder.
 * The Quality flows pair a reading with a three-level grade.
 */
package com.pelsaza.android.ar.ui.dbgoverlay

import com.pelsaza.android.ar.PhoneOrientation
import kotlinx.coroutines.flow.StateFlow
import kotlin.ranges.ClosedFloatingPointRange

interface DebugOverlayStateFlow {

    val azimuth: StateFlow<Float>
    val distanceFeet: StateFlow<Float>
    val distanceMeters: StateFlow<Float>
    val elevation: StateFlow<String>
    /**
     * Unlike the flows, the var members are not observable, so a reader sees a new value only by
     * reading the property again.
     */
    var azimuthRange: ClosedFloatingPointRange<Float>
    var elevationRange: ClosedFloatingPointRange<Float>
    val updateRate: StateFlow<Float>
    val bleStatus: StateFlow<BleStatus>
    var isTracking: Boolean
    var isCalibrated: Boolean
    var isLowPower: Boolean
    var filterStrength: Float
    var maxDistance: Float
    val scrollingLogDataState: ScrollingLogDataState

    val averageAzimuthDelta: StateFlow<Float>
    val averageAzimuthDeltaQuality: StateFlow<Quality>

    val bleStatusQuality: StateFlow<Quality>

    val reliability: StateFlow<Float>
    val reliabilityQuality: StateFlow<Quality>

    val azimuthAdjusted: StateFlow<Float>

    var isSmoothing: Boolean

    val phoneOrientation: StateFlow<PhoneOrientation>

    enum class Quality {
        GOOD, WARNING, BAD
    }

    enum class BleStatus {
        CONNECTED, DISCONNECTED
    }
}
