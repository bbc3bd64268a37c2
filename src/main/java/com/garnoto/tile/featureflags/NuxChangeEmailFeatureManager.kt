/*
 * Declares the nux_change_email_android flag group, with enable and enable_password both false by
 * default.
 */
package com.garnoto.tile.featureflags

import com.pelsaza.featureflags.FeatureFlagManager
import com.pelsaza.featureflags.FeatureManager
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore
import com.pelsaza.featureflags.datastore.FeatureBundle

class NuxChangeEmailFeatureManager(
    featureFlagManager: FeatureFlagManager,
    defaultFeatureStore: DefaultFeatureFlagDataStore
) : FeatureManager("nux_change_email_android", featureFlagManager, defaultFeatureStore) {

    override fun defineDefaults(bundle: FeatureBundle) {
        bundle.putBoolean("enable", false)
        bundle.putBoolean("enable_password", false)
    }

    companion object {
        /**
         * Same text as the literal used in defineDefaults, so reads through this constant match
         * that default.
         */
        const val KEY_ENABLE_PASSWORD = "enable_password"
    }
}
