/*
 * Ties the feature named fg_service_android to the shared flag manager and default store, and
 * seeds it with three boolean keys.
 */
package com.garnoto.tile.featureflags

import com.pelsaza.featureflags.FeatureFlagManager
import com.pelsaza.featureflags.FeatureManager
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore
import com.pelsaza.featureflags.datastore.FeatureBundle

class FgServiceFeatureManager(
        featureFlagManager: FeatureFlagManager,
        defaultFeatureStore: DefaultFeatureFlagDataStore)
    : FeatureManager(
        "fg_service_android",
        featureFlagManager,
        defaultFeatureStore) {

    /**
     * Each key starts false; any reader must query these exact key strings.
     */
    override fun defineDefaults(bundle: FeatureBundle) {
        bundle.set("enable", false)
        bundle.set("skip_set_priority", false)
        bundle.set("fg_service_immediate", false)
    }
}
