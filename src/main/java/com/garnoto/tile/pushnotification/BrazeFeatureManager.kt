/*
 * Braze feature flags under the "braze_android" feature, with all three defaults set to true.
 * isEnabled is read once and then cached for the lifetime of this object. isFlagEnabled reads its
 * parameter again on every call.
 */
package com.garnoto.tile.pushnotification

import com.pelsaza.featureflags.FeatureFlagManager
import com.pelsaza.featureflags.FeatureManager
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore
import com.pelsaza.featureflags.datastore.FeatureBundle

class BrazeFeatureManager(
    featureFlagManager: FeatureFlagManager,
    defaultFeatureStore: DefaultFeatureFlagDataStore,
) : FeatureManager("braze_android", featureFlagManager, defaultFeatureStore) {

    /**
     * The first answer is kept, so later flag updates do not change isEnabled for this instance.
     */
    private val enabledLazy = lazy { super.isEnabled() }

    override fun defineDefaults(bundle: FeatureBundle) {
        bundle.putBoolean("enable", true)
        bundle.putBoolean("session_handling_enabled", true)
        bundle.putBoolean("in_app_messaging_registration_enabled", true)
    }

    override fun isEnabled(): Boolean {
        return enabledLazy.value
    }

    /**
     * Reads one boolean parameter of this feature, such as "session_handling_enabled".
     */
    fun isFlagEnabled(flag: String): Boolean {
        return getBoolean(flag)
    }

}
