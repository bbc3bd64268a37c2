/*
 * Reads the lir_android feature flags through the UpdateSupportedFeatureManager base, which it
 * gives the flag manager, data store and updater. This class adds the defaults and two lookups by
 * param name. The remaining constructor values are kept as public fields for callers.
 */
package com.garnoto.tile.lir

import com.garnoto.tile.geo.RegionIdentifierManager
import com.garnoto.tile.subscription.SubscriptionDelegate
import com.pelsaza.featureflags.FeatureFlagManager
import com.pelsaza.featureflags.UpdateSupportedFeatureManager
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore
import com.pelsaza.featureflags.datastore.FeatureBundle
import com.pelsaza.featureflags.datastore.FeatureFlagUpdater
import dagger.Lazy

/**
 * Feature flags of lost item reimbursement. LirManager comes as a Lazy, since LirManagerImpl
 * itself takes this manager.
 */
class LirFeatureManager(
    featureFlagManager: FeatureFlagManager,
    featureFlagDataStore: DefaultFeatureFlagDataStore,
    val subscriptionDelegate: SubscriptionDelegate,
    val regionIdentifierManager: RegionIdentifierManager,
    featureFlagUpdater: FeatureFlagUpdater,
    val lirManager: Lazy<LirManager>,
) : UpdateSupportedFeatureManager("lir_android", featureFlagManager, featureFlagDataStore, featureFlagUpdater) {

    /**
     * Defaults: enable and remove_24hr_location_update off, and lost_item_debug_protect_status an
     * empty string.
     */
    override fun defineDefaults(bundle: FeatureBundle) {
        bundle.putBoolean("enable", false)
        bundle.putBoolean("remove_24hr_location_update", false)
        bundle.putString("lost_item_debug_protect_status", "")
    }

    /**
     * Lookup by raw param name, such as enable.
     */
    fun isFeatureEnabled(param: String): Boolean = getBoolean(param)

    /**
     * The same lookup for string-valued params.
     */
    fun getStringValue(param: String): String = getString(param)
}
