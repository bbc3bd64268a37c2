/*
 * Declares the change_email_android flag group and serves ChangeEmailFeatures. Enable is the only
 * switch that defaults to true; pending email return, forgot password and lir v2 support all start
 * false.
 */
package com.garnoto.tile.featureflags

import com.pelsaza.changeemail.common.ChangeEmailFeatures
import com.pelsaza.featureflags.FeatureFlagManager
import com.pelsaza.featureflags.FeatureManager
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore
import com.pelsaza.featureflags.datastore.FeatureBundle

class ChangeEmailFeatureManager(
    featureFlagManager: FeatureFlagManager,
    defaultFeatureStore: DefaultFeatureFlagDataStore
) : FeatureManager("change_email_android", featureFlagManager, defaultFeatureStore), ChangeEmailFeatures {

    override fun defineDefaults(bundle: FeatureBundle) {
        bundle.putBoolean("enable", true)
        bundle.putBoolean(KEY_PENDING_EMAIL_RETURN, false)
        bundle.putBoolean("enable_forgot_password", false)
        bundle.putBoolean("support_lir_v2", false)
    }

    /**
     * Returns the enable_forgot_password switch, so with the defaults the password is reported as
     * not required.
     */
    override fun isPasswordRequired(): Boolean {
        return getBoolean("enable_forgot_password")
    }

    companion object {
        /**
         * Kept public so other code can read the pending email return switch by the same key used
         * above.
         */
        const val KEY_PENDING_EMAIL_RETURN = "pending_email_return"
    }
}
