/*
 * Supplies the default values for the "proximity_meter_android" feature, which the
 * FeatureFlagManager and DefaultFeatureFlagDataStore passed to FeatureManager serve until other
 * values are set. ProximityStateProvider reads the float keys on each RSSI event to turn signal
 * strength into a 0–100 progress value.
 */
package com.garnoto.tile.proximitymeter

import com.pelsaza.featureflags.FeatureFlagManager
import com.pelsaza.featureflags.FeatureManager
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore
import com.pelsaza.featureflags.datastore.FeatureBundle

class ProximityMeterFeatureManager(
    featureFlagManager: FeatureFlagManager,
    defaultFeatureStore: DefaultFeatureFlagDataStore
) :
    FeatureManager(
        "proximity_meter_android",
        featureFlagManager,
        defaultFeatureStore
    ) {

    override fun defineDefaults(bundle: FeatureBundle) {
        with(bundle) {
            putBoolean("show_rssi_values", false)
            putBoolean("force_all_tiles_non_connectable", false)
            putFloat("d", 0.135f)
            putFloat("M", 55f)
            putFloat("k", -110f)
            // With these defaults the provider's two formulas meet at the cutoff: an RSSI of -90
            // gives 25 + 90 - 90 = 25 on the linear side, and just above it the log side gives
            // about 25.
            putFloat("rssi_cutoff_for_close_range", -90f)
            putFloat("number_of_rings_at_cutoff_for_close_range", 25f)
            putBoolean("trm_disabled", true)
            putLong(100, "gatt_rssi_interval_millis")
            putFloat("rssi_smooth_factor", 0.3F)
        }
    }
}
