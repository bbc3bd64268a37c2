package com.pelsaza.brinotia

/**
 * Debug-tunable inputs to tile threshold detection.
 */
interface ScanSecureDebugFeatures {

    /**
     * Scale applied to the tile threshold detection value
     */
    fun getThresholdScale(): Float

    /**
     * Sample count used in tile threshold detection
     */
    fun getSampleCount(): Int

}
