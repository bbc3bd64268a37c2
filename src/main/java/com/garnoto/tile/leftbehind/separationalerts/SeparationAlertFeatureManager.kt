/*
 * Feature manager for the android_separation_alert flag that exposes three boolean options, each
 * gated by isEnabled and defaulting to false.
 */
package com.garnoto.tile.leftbehind.separationalerts

import com.pelsaza.featureflags.FeatureFlagManager
import com.pelsaza.featureflags.FeatureManager
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore
import com.pelsaza.featureflags.datastore.FeatureBundle

class SeparationAlertFeatureManager(
    featureFlagManager: FeatureFlagManager,
    defaultFeatureStore: DefaultFeatureFlagDataStore
) : FeatureManager("android_separation_alert", featureFlagManager, defaultFeatureStore) {

    /**
     * isEnabled returns this constant true, so each getter below depends only on its own flag
     * value.
     */
    private val enabled = true

    override fun isEnabled(): Boolean = enabled

    val debugNotificationsEnabled: Boolean
        get() = isEnabled() && getBoolean("show_debug_notifications")

    val shouldUseJob: Boolean
        get() = isEnabled() && getBoolean("should_use_job")

    val shouldRecreateGeofenceOutsideDwell: Boolean
        get() = isEnabled() && getBoolean("recreate_geofence_outside_dwell")

    /**
     * Each key the getters read gets a false default here.
     */
    override fun defineDefaults(bundle: FeatureBundle) {
        bundle.putBoolean("show_debug_notifications", false)
        bundle.putBoolean("should_use_job", false)
        bundle.putBoolean("recreate_geofence_outside_dwell", false)
    }
}
