/*
 * Ties the android_contact_the_owner feature key to the shared flag manager and default store, and
 * defines defaults for its three boolean flags, each set to false.
 */
package com.garnoto.tile.contacttheowner

import com.pelsaza.featureflags.FeatureFlagManager
import com.pelsaza.featureflags.FeatureManager
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore
import com.pelsaza.featureflags.datastore.FeatureBundle

class ContactTheOwnerFeatureManager constructor(
    featureFlagManager: FeatureFlagManager,
    defaultFeatureStore: DefaultFeatureFlagDataStore
) : FeatureManager(
    feature = "android_contact_the_owner",
    featureFlagManager = featureFlagManager,
    defaultFeatureStore = defaultFeatureStore
) {
    override fun defineDefaults(bundle: FeatureBundle) {
        bundle.putBoolean("enable", false)
        bundle.putBoolean("is_2021_product", false)
        bundle.putBoolean("is_owner_provided_contact", false)
    }
}
