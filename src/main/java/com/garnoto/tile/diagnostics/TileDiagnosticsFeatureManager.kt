/*
 * Supplies default flag values for the tile_diagnostics_android feature. The job and the manager
 * both read cooldown_minutes and multiply it by 60 * 1000 to get milliseconds.
 */
package com.garnoto.tile.diagnostics

import com.pelsaza.featureflags.FeatureFlagManager
import com.pelsaza.featureflags.FeatureManager
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore
import com.pelsaza.featureflags.datastore.FeatureBundle

class TileDiagnosticsFeatureManager(
    featureFlagManager: FeatureFlagManager,
    defaultFeatureStore: DefaultFeatureFlagDataStore,
): FeatureManager("tile_diagnostics_android", featureFlagManager, defaultFeatureStore) {

    override fun defineDefaults(bundle: FeatureBundle) = with(bundle) {
        putBoolean("enable", true)

        // The cooldown between recorded diagnostics of the same tile
        putLong(720, "cooldown_minutes")

        putLong(0, "attempt_cooldown_minutes")
    }
}
