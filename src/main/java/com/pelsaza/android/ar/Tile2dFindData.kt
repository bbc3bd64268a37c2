/*
 * EMPTY is a placeholder view state with zero distance, angles and rates, and "n/a" angle text.
 * Every direction flag is off, BLE status and proximity are null, and noRangeEventsFound is true.
 */
package com.pelsaza.android.ar

val EMPTY = Tile2DFindViewState(
    distanceMeters = 0f,
    azimuthDegrees = "n/a",
    azimuthDegreesRaw = 0f,
    azimuthDegreesAdjusted = 0f,
    elevationDegrees = "n/a",
    showLeft = false,
    showRight = false,
    showAhead = false,
    showBehind = false,
    isHere = false,
    phonePitchInvalid = false,
    phoneOrientation = PhoneOrientation(),
    pressure = Pressure(0f, 0f),
    noRangeEventsFound = true,
    bleStatus = null,
    tileName = "",
    dataReliability = TileFindClient.Event.DataReliabilityUpdate(reliabilityRate = 0f, updateRate = 0f),
    averageAzimuthDelta = 0f,
    proximityState = null
)
