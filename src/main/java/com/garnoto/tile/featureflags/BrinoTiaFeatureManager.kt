/*
 * Supplies the defaults and typed reads for the flag set named anti_stalking_android, and
 * implements BrinoTiaFeatures with them. defineDefaults fills a FeatureBundle with one value per
 * key, and each property reads its key back through the inherited typed getters, so the key
 * strings in both places must match exactly. Every property has a custom getter, so the value is
 * read on each access rather than captured when the object is built.
 */
package com.garnoto.tile.featureflags

import com.pelsaza.brinotia.BrinoTiaFeatures
import com.pelsaza.featureflags.FeatureFlagManager
import com.pelsaza.featureflags.FeatureManager
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore
import com.pelsaza.featureflags.datastore.FeatureBundle

class BrinoTiaFeatureManager(
    featureFlagManager: FeatureFlagManager,
    defaultFeatureStore: DefaultFeatureFlagDataStore
) : FeatureManager("anti_stalking_android", featureFlagManager, defaultFeatureStore),
    BrinoTiaFeatures {

    override fun defineDefaults(bundle: FeatureBundle) {
        bundle.putBoolean("enable", true)
        // putLong and putInt here take the value before the key, while putBoolean and putFloat
        // take the key first.
        bundle.putLong(600, "session_duration")
        bundle.putInt(3, "minimum_number_of_scans")
        bundle.putInt(6, "maximum_number_of_scans")
        bundle.putLong(10, "minimum_distance")
        bundle.putFloat("maximum_location_accuracy", 40F)
        bundle.putLong(20, "location_request_interval")
        bundle.putLong(10, "scan_duration")
        bundle.putLong(900, "feature_status_duration")
    }

    override val locationRequestInterval: Long get() = getLong("location_request_interval")

    override val maximumNumberOfScans: Int get() = getInt("maximum_number_of_scans")

    override val sessionDuration: Long get() = getLong("session_duration")

    override val minimumNumberOfScans: Int get() = getInt("minimum_number_of_scans")

    override val featureStatusDuration: Long get() = getLong("feature_status_duration")

    override val scanDuration: Long get() = getLong("scan_duration")

    override val minimumDistance: Long get() = getLong("minimum_distance")

    override val maximumLocationAccuracy: Float get() = getFloat("maximum_location_accuracy")
}
