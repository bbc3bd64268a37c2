/*
 * Provides defaults and boolean reads for the labels flag set, where every key except
 * show_enter_label_id_manually is on by default. isEnabled comes from the FeatureManager base,
 * because this class does not override it.
 */
package com.pelsaza.featureflags.flags

import com.pelsaza.featureflags.FeatureFlagManager
import com.pelsaza.featureflags.FeatureManager
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore
import com.pelsaza.featureflags.datastore.FeatureBundle

class LabelsFeatureManager(
    featureFlagManager: FeatureFlagManager,
    defaultFeatureStore: DefaultFeatureFlagDataStore
) : FeatureManager("labels", featureFlagManager, defaultFeatureStore),
    LabelFeatures {

    override fun defineDefaults(bundle: FeatureBundle) {
        bundle.putBoolean("enable", true)
        bundle.putBoolean("show_enter_label_id_manually", false)
        bundle.putBoolean("enable_deeplink_activation", true)
        bundle.putBoolean("block_permission_requests", true)
    }

    /**
     * Blocking also requires the feature itself to be enabled. With enable false, this returns
     * false whatever block_permission_requests holds, while the other two getters are not gated
     * this way.
     */
    override fun isBlockingPermissionRequests() = isEnabled() && getBoolean("block_permission_requests")

    override fun isShowEnterLabelIdManually(): Boolean = getBoolean("show_enter_label_id_manually")

    override fun isDeeplinkActivationEnabled(): Boolean = getBoolean("enable_deeplink_activation")
}
