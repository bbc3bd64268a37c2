/*
 * Immutable snapshot of a tile find view. It holds the distance, the azimuth as display text and
 * as raw and adjusted numbers, direction flags, phone pose, pressure and reliability rates. It
 * also holds bleStatus and proximityState, either of which may be null. As a data class, a changed
 * state is made with copy.
 */
package com.pelsaza.android.ar

import com.pelsaza.android.ble.proximity.ProximityStateEvent

data class Tile2DFindViewState(
    val distanceMeters: Float,
    val azimuthDegrees: String,
    val azimuthDegreesRaw: Float,
    val azimuthDegreesAdjusted: Float,
    val elevationDegrees: String,
    val showLeft: Boolean,
    val showRight: Boolean,
    val showAhead: Boolean,
    val showBehind: Boolean,
    val isHere: Boolean,
    val phonePitchInvalid: Boolean,
    val phoneOrientation: PhoneOrientation,
    val pressure: Pressure,
    val noRangeEventsFound: Boolean,
    val bleStatus: TileFindClient.Event?,
    val tileName: String,
    val dataReliability: TileFindClient.Event.DataReliabilityUpdate,
    val averageAzimuthDelta: Float,
    val proximityState: ProximityStateEvent?
)
