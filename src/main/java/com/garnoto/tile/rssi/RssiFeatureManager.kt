package com.garnoto.tile.rssi

import com.pelsaza.featureflags.FeatureFlagManager
import com.pelsaza.featureflags.FeatureManager
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore
import com.pelsaza.featureflags.datastore.FeatureBundle

/**
 * Keys live under "rssi_android", and these defaults apply when no other value is supplied.
 */
class RssiFeatureManager(
    featureFlagManager: FeatureFlagManager,
    defaultFeatureStore: DefaultFeatureFlagDataStore
) : FeatureManager("rssi_android", featureFlagManager, defaultFeatureStore) {

    /**
     * Values share RSSI units, and RssiCalibrator sums three of them into one offset.
     */
    override fun defineDefaults(bundle: FeatureBundle) {
        bundle.run {
            set(15, "global_offset_tx_power")
            set(-5, "advertisement_offset_tx_power")
            set(-5, "gatt_offset_tx_power")

            // TX POWER
            set(0, "tx_power_default")
            set(0, "tx_power_mate")
            set(0, "tx_power_slim")
            set(10, "tx_power_pro")
            set(0, "tx_power_sticker")
            set(10, "tx_power_ultra")
            set(-5, "tx_power_laptop")
            set(-5, "tx_power_specialized")
        }
    }
}
