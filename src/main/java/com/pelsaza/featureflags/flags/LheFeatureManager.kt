/*
 * Manages a set of feature flags under the name in NAME with one parameter, enable, which defaults
 * to false. There is no host check here, so whether it is enabled rests wholly on the superclass.
 */
package com.pelsaza.featureflags.flags

import com.pelsaza.featureflags.FeatureFlagManager
import com.pelsaza.featureflags.FeatureManager
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore
import com.pelsaza.featureflags.datastore.FeatureBundle

class LheFeatureManager(
    featureFlagManager: FeatureFlagManager,
    defaultFeatureStore: DefaultFeatureFlagDataStore
) : FeatureManager(NAME, featureFlagManager, defaultFeatureStore) {

    override fun defineDefaults(bundle: FeatureBundle) {
        bundle[PARAM_ENABLED] = false
    }

    companion object {
        const val NAME = "location_history_encryption"

        private const val PARAM_ENABLED = "enable"
    }
}
