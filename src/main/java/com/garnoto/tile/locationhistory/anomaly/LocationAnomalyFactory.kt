/*
 * Carries the feature-flag manager that selects the anomaly algorithm version.
 */
package com.garnoto.tile.locationhistory.anomaly

import com.pelsaza.featureflags.flags.LheAndroidFeatureManager

class LocationAnomalyFactory(
    val lheAndroidFeatureManager: LheAndroidFeatureManager,
) {

}
