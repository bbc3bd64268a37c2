/*
 * Exposes the ring flags to callers without the manager class.
 */
package com.pelsaza.featureflags.flags

interface TileRingFeatures {
    fun isTileSongDurationEnabled(): Boolean
    fun getLoopDurationSecs(): Int
}
