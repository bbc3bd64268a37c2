/*
 * Registers defaults for "remove_facebook": disabled, and a dialog interval readable through the
 * inherited getLong, since no dedicated getter exists.
 */
package com.pelsaza.featureflags.flags

import com.pelsaza.featureflags.FeatureFlagManager
import com.pelsaza.featureflags.FeatureManager
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore
import com.pelsaza.featureflags.datastore.FeatureBundle

class RemoveFacebookFeatureManager(
    featureFlagManager: FeatureFlagManager,
    defaultFeatureStore: DefaultFeatureFlagDataStore,
) : FeatureManager("remove_facebook", featureFlagManager, defaultFeatureStore) {

    override fun defineDefaults(bundle: FeatureBundle) {
        bundle.putBoolean("enable", false)
        // 10080 minutes equals 7 days (7 × 24 × 60).
        bundle.putLong(10080L, "dialog_interval_minutes")
    }

}
