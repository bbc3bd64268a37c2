/*
 * Registers defaults for "tile_ring", which is enabled by default, and exposes the song-duration
 * switch and loop length through TileRingFeatures. The session timeout has no dedicated getter.
 */
package com.pelsaza.featureflags.flags

import com.pelsaza.featureflags.FeatureFlagManager
import com.pelsaza.featureflags.FeatureManager
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore
import com.pelsaza.featureflags.datastore.FeatureBundle

class TileRingFeatureManager(
    featureFlagManager: FeatureFlagManager,
    defaultFeatureStore: DefaultFeatureFlagDataStore,
) : FeatureManager("tile_ring", featureFlagManager, defaultFeatureStore), TileRingFeatures {

    override fun defineDefaults(bundle: FeatureBundle) {
        bundle.putBoolean("enable", true)
        bundle.putBoolean("enable_tile_song_duration", true)
        // The defaults are a 30-second loop and a 300-second, or 5-minute, find session timeout,
        // read with getInt.
        bundle.putInt(30, "loop_duration_secs")
        bundle.putInt(
            300,
            "find_session_timeout_secs"
        )
    }

    override fun isTileSongDurationEnabled(): Boolean {
        return getBoolean("enable_tile_song_duration")
    }

    override fun getLoopDurationSecs(): Int {
        return getInt("loop_duration_secs")
    }
}
