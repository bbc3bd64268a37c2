/*
 * Reads the still-location feature flag. The enabled state is read once and cached, and both
 * sub-settings count only when the feature is enabled. All three values default to false through
 * defineDefaults.
 */
package com.garnoto.tile.location

import com.pelsaza.featureflags.FeatureFlagManager
import com.pelsaza.featureflags.FeatureManager
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore
import com.pelsaza.featureflags.datastore.FeatureBundle

class StillLocationFeatureManager(
    featureFlagManager: FeatureFlagManager,
    defaultFeatureStore: DefaultFeatureFlagDataStore
) : FeatureManager(FEATURE_NAME, featureFlagManager, defaultFeatureStore) {

    /**
     * lazy caches the first super.isEnabled() result, so this instance does not see later flag
     * changes.
     */
    private val featureEnabled by lazy { super.isEnabled() }

    override fun defineDefaults(bundle: FeatureBundle) {
        bundle.putBoolean("enable", false)
        bundle.putBoolean(TRACK_STILL_EVENTS_PARAM, false)
        bundle.putBoolean(UTILIZE_STILL_LOCATION_PARAM, false)
    }

    override fun isEnabled(): Boolean = featureEnabled

    /**
     * Both sub-settings require isEnabled. For example, track_still_events set to true with the
     * feature disabled gives false.
     */
    fun isTrackStillEventsEnabled() =
        isEnabled() && getBoolean(TRACK_STILL_EVENTS_PARAM)

    fun isUtilizeStillLocationsEnabled() =
        isEnabled() && getBoolean(UTILIZE_STILL_LOCATION_PARAM)

    companion object {
        const val TRACK_STILL_EVENTS_PARAM = "track_still_events"
        const val UTILIZE_STILL_LOCATION_PARAM = "utilize_still_locations"
        const val FEATURE_NAME = "still_location"
    }
}
