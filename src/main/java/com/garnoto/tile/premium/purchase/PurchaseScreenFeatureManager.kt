/*
 * Serves the purchase screen from the feature bundle named android_purchase_screen. defineDefaults
 * seeds the bundle with enable off and with the fields of DefaultPurchaseScreen, so the stored
 * defaults match the object returned when the feature is off. getScreen checks
 * isChangeEmailEnabled() and then builds a TileXPurchaseScreen from the bundle's experiment,
 * variant and highlight_annual_option values.
 */
package com.garnoto.tile.premium.purchase

import com.pelsaza.featureflags.FeatureFlagManager
import com.pelsaza.featureflags.FeatureManager
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore
import com.pelsaza.featureflags.datastore.FeatureBundle

internal class PurchaseScreenFeatureManager(
    featureFlagManager: FeatureFlagManager,
    defaultFeatureStore: DefaultFeatureFlagDataStore
) : FeatureManager(
    feature = "android_purchase_screen",
    featureFlagManager = featureFlagManager,
    defaultFeatureStore = defaultFeatureStore
), PurchaseScreenProvider {

    override fun defineDefaults(defaults: FeatureBundle) {
        defaults.apply {
            putBoolean("enable", false)
            with(DefaultPurchaseScreen.configuration) {
                putBoolean("highlight_annual_option", highlightAnnualOption)
            }
            putString("experiment", DefaultPurchaseScreen.experiment)
            putString("variant", DefaultPurchaseScreen.variant)
        }
    }

    override fun getScreen(): PurchaseScreen {
        // Each call reads the bundle afresh and builds a new screen, while the disabled branch
        // returns the one shared default object.
        return if (isChangeEmailEnabled()) {
            TileXPurchaseScreen(
                experiment = getString("experiment"),
                variant = getString("variant"),
                purchaseConfiguration = PurchaseConfiguration(
                    highlightAnnualOption = getBoolean("highlight_annual_option")
                )
            )
        } else {
            DefaultPurchaseScreen
        }
    }
}
