/*
 * Defines defaults for the location_android flag set and exposes only worstAcceptableAccuracy
 * through LocationClientFeatures. The three geofence keys have defaults but no typed getter here,
 * so any reader must fetch them by key. The base class also takes a FeatureFlagUpdater, unlike the
 * plain FeatureManager subclasses.
 */
package com.garnoto.tile.location

import com.pelsaza.android.location.LocationClientFeatures
import com.pelsaza.featureflags.FeatureFlagManager
import com.pelsaza.featureflags.UpdateSupportedFeatureManager
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore
import com.pelsaza.featureflags.datastore.FeatureBundle
import com.pelsaza.featureflags.datastore.FeatureFlagUpdater

class LocationParamsFeatureManager(
    featureFlagManager: FeatureFlagManager,
    defaultFeatureStore: DefaultFeatureFlagDataStore,
    featureFlagUpdater: FeatureFlagUpdater
) : UpdateSupportedFeatureManager("location_android", featureFlagManager, defaultFeatureStore, featureFlagUpdater), LocationClientFeatures {

    override fun defineDefaults(bundle: FeatureBundle) {
        bundle.putFloat("worst_acceptable_accuracy", 1000f)
        bundle.putFloat("max_persistent_geofence_radius_meters", 500f)
        bundle.putFloat("min_persistent_geofence_radius_meters", 150f)
        // Key comes before the numeric value here, as with putFloat.
        bundle.putInt("persistent_geofence_responsiveness_seconds", 120)
    }

    /**
     * The key string must stay identical to the one in defineDefaults, or this reads a key that
     * has no default.
     */
    override val worstAcceptableAccuracy: Float
        get() {
            return getFloat("worst_acceptable_accuracy")
        }
}
