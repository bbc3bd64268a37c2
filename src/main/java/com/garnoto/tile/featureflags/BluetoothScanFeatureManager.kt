/*
 * Declares the bluetooth_scan flag group and serves it as BluetoothScanFeatures. Scan code
 * therefore reads its scan result report delay through this class, not by key.
 */
package com.garnoto.tile.featureflags

import com.pelsaza.android.ble.scan.BluetoothScanFeatures
import com.pelsaza.featureflags.FeatureFlagManager
import com.pelsaza.featureflags.FeatureManager
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore
import com.pelsaza.featureflags.datastore.FeatureBundle

class BluetoothScanFeatureManager(
    featureFlagManager: FeatureFlagManager,
    defaultFeatureStore: DefaultFeatureFlagDataStore
) : FeatureManager("bluetooth_scan", featureFlagManager, defaultFeatureStore), BluetoothScanFeatures {

    /**
     * Reads the delay from scan_result_report_delay_ms. With the default set below, this returns 0
     * ms.
     */
    override fun getTimeoutMillis(): Long =
        getLong("scan_result_report_delay_ms")

    override fun defineDefaults(bundle: FeatureBundle) {
        // The single default for this group, 0 ms.
        bundle.putLong(0L, "scan_result_report_delay_ms")
    }
}
