/*
 * Gates claim confirmation behind the "android_claim_confirmation" flag, which defaults to off.
 * When the flag is on, isEnabled allows premium protect users. It also allows devices whose first
 * locale's country is in supportedCountries and that the region manager reports as inside a
 * supported region.
 */
package com.garnoto.tile.lir

import com.garnoto.tile.geo.RegionIdentifierManager
import com.garnoto.tile.subscription.SubscriptionDelegate
import com.pelsaza.featureflags.FeatureFlagManager
import com.pelsaza.featureflags.FeatureManager
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore
import com.pelsaza.featureflags.datastore.FeatureBundle

class LirClaimConfirmationFeatureManager(
    featureFlagManager: FeatureFlagManager,
    defaultFeatureStore: DefaultFeatureFlagDataStore,
    private val subscriptionDelegate: SubscriptionDelegate,
    private val regionIdentifierManager: RegionIdentifierManager,
) : FeatureManager("android_claim_confirmation", featureFlagManager, defaultFeatureStore) {

    override fun defineDefaults(bundle: FeatureBundle) {
        bundle["enable"] = false
    }

    override fun isEnabled(): Boolean {
        if (!getBoolean("enable")) return false

        // Only the first configured locale counts, and a missing locale yields false. For example,
        // en_GB gives "GB", which is not in the set, so only the premium check can enable the
        // feature.
        val isInSupportedCountry = regionIdentifierManager.context.resources.configuration.locales[0]?.country
            ?.let { supportedCountries.contains(it) }
            ?: false
        val isInSupportedRegion = isInSupportedCountry && regionIdentifierManager.isInSupportedRegion()

        return subscriptionDelegate.isPremiumProtectUser() || isInSupportedRegion
    }
}
