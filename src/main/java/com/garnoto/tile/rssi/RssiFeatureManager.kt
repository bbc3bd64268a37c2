/*
 * Defines the default integer values of the rssi_android feature, which RssiCalibrator reads by
 * key to build TX power offsets.
 */
package com.garnoto.tile.rssi

import com.pelsaza.featureflags.FeatureFlagManager
import com.pelsaza.featureflags.FeatureManager
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore
import com.pelsaza.featureflags.datastore.FeatureBundle

class RssiFeatureManager(
    featureFlagManager: FeatureFlagManager,
    defaultFeatureStore: DefaultFeatureFlagDataStore
) : FeatureManager("rssi_android", featureFlagManager, defaultFeatureStore) {

    /**
     * Each key must match the string RssiCalibrator reads, so renaming one side alone breaks the
     * lookup; with these defaults, a mate tile over GATT gets 15 + 0 + -5 = 10.
     */
    override fun defineDefaults(bundle: FeatureBundle) {
        bundle.run {
            putInt(15, "global_offset_tx_power")
            putInt(-5, "advertisement_offset_tx_power")
            putInt(-5, "gatt_offset_tx_power")

            // TX POWER
            putInt(0, "tx_power_default")
            putInt(0, "tx_power_mate")
            putInt(0, "tx_power_slim")
            putInt(10, "tx_power_pro")
            putInt(0, "tx_power_sticker")
            putInt(10, "tx_power_ultra")
            putInt(-5, "tx_power_laptop")
            putInt(-5, "tx_power_specialized")
        }
    }
}
