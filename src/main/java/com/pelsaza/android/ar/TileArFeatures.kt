/*
 * Settings for AR finding, layered on TileUwbFeatures. The vals are read-only to callers. The vars
 * are writable and must be settable in each implementation; these are the offsets, scales,
 * toggles, pitchThreshold and lastRangeTimestamp.
 */
package com.pelsaza.android.ar

import com.pelsaza.android.uwb.TileUwbFeatures

interface TileArFeatures : TileUwbFeatures {
    val isEnabled: Boolean
    val isNavigationEnabled: Boolean
    val sampleCount: Int
    val smoothingFactor: Float
    val calibrationData: ByteArray
    val isCalibrated: Boolean
    var headingOffset: Float
    var elevationOffset: Float
    var azimuthScale: Float
    var elevationScale: Float
    var distanceScale: Float
    var isUwbSupported: Boolean
    var isKalmanFilterEnabled: Boolean
    var isHapticsEnabled: Boolean
    var isDebugOverlayEnabled: Boolean
    val antennaId: Short
    var pitchThreshold: Float
    val isRangingActive: Boolean
    val accuracyLevel: Int
    val retryCount: Int
    var lastRangeTimestamp: Long
    val isSpeechEnabled: Boolean
}
