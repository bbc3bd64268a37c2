/*
 * Exposes the delay setting of the "scan_refactor" feature as a long read through the feature flag
 * framework. It registers zero as the default for the "scan_delay_seconds" key that
 * scanDelaySeconds reads.
 */
package com.pelsaza.android.ble.scan

import com.pelsaza.featureflags.FeatureFlagManager
import com.pelsaza.featureflags.FeatureManager
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore
import com.pelsaza.featureflags.datastore.FeatureBundle

class ScanRefactorFeatureManager(
    featureFlagManager: FeatureFlagManager,
    defaultFeatureStore: DefaultFeatureFlagDataStore
) : FeatureManager("scan_refactor", featureFlagManager, defaultFeatureStore) {

    val scanDelaySeconds: Long
        get() = getLong("scan_delay_seconds")

    override fun defineDefaults(bundle: FeatureBundle) {
        bundle.putLong("scan_delay_seconds", 0L)
    }
}
