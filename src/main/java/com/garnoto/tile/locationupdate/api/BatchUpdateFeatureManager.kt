/*
 * Sets defaults for the batch_update_android flag set: batch updates and latency logging both
 * start off, and job_delay_seconds defaults to 31. No getters are defined, so readers must use the
 * inherited accessors with these exact key names.
 */
package com.garnoto.tile.locationupdate.api

import com.pelsaza.featureflags.FeatureFlagManager
import com.pelsaza.featureflags.FeatureManager
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore
import com.pelsaza.featureflags.datastore.FeatureBundle

class BatchUpdateFeatureManager(
    featureFlagManager: FeatureFlagManager,
    defaultFeatureStore: DefaultFeatureFlagDataStore
) : FeatureManager("batch_update_android", featureFlagManager, defaultFeatureStore) {

    override fun defineDefaults(bundle: FeatureBundle) {
        bundle.putBoolean("enable", false)
        bundle.putLong(31L, "job_delay_seconds")
        bundle.putBoolean("log_update_latency", false)
    }
}
