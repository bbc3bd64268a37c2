/*
 * Reads the activate_tile_sampling feature settings: two base RSSI floors (activated and shipping
 * mode), an RSSI relaxing delta, a sample duration, a no-device time threshold and a flag for the
 * contact-support link. Each getter looks up one key through the FeatureManager base class, and
 * the two time getters scale a seconds value up to milliseconds. defineDefaults puts a value for
 * every key the getters read.
 */
package com.garnoto.tile.ble;

import com.pelsaza.featureflags.FeatureFlagManager;
import com.pelsaza.featureflags.FeatureManager;
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore;
import com.pelsaza.featureflags.datastore.FeatureBundle;

public class ActivateTileSamplingFeatureFlagManager extends FeatureManager {
    private static final String SAMPLE_DURATION_KEY = "sample_duration";
    private static final String ACTIVATED_MODE_MIN_RSSI_BASE_THRESHOLD =
            "min_rssi_base_threshold_activated_mode";
    private static final String SHIPPING_MODE_MIN_RSSI_BASE_THRESHOLD =
            "min_rssi_base_threshold_shipping_mode";
    private static final String RSSI_RELAXING_DELTA = "rssi_relaxing_delta";
    private static final String NO_DEVICE_DETERMINED_TIME_THRESHOLD = "no_device_determined_time_threshold";
    private static final String SHOW_CONTACT_SUPPORT_LINK = "show_contact_support_link_on_troubleshoot_screen";

    public ActivateTileSamplingFeatureFlagManager(FeatureFlagManager featureFlagManager, DefaultFeatureFlagDataStore featureFlagDataStore) {
        super("activate_tile_sampling", featureFlagManager, featureFlagDataStore);
    }

    public int getMinRssiActivatedModeThreshold() {
        return getInt(ACTIVATED_MODE_MIN_RSSI_BASE_THRESHOLD);
    }

    public int getMinRssiShippingModeThreshold() {
        return getInt(SHIPPING_MODE_MIN_RSSI_BASE_THRESHOLD);
    }

    public int getRssiRelaxingDelta() {
        return getInt(RSSI_RELAXING_DELTA);
    }

    /**
     * Returns milliseconds: the stored value is multiplied by 1000, so a value of 5 gives 5000.
     */
    public long getSampleDuration() {
        long durationFromServer = getLong(SAMPLE_DURATION_KEY);
        return durationFromServer * 1000;
    }

    public long getNoDeviceDeterminedTimeThreshold() {
        // getInt's result is widened to long before the multiplication, so the product is computed
        // in long arithmetic. The default of 15 becomes 15000.
        long secondsThreshold = getInt(NO_DEVICE_DETERMINED_TIME_THRESHOLD);
        return secondsThreshold * 1000;
    }

    public boolean isContactSupportLinkOnTroubleshootShown() {
        return getBoolean(SHOW_CONTACT_SUPPORT_LINK);
    }

    @Override
    public void defineDefaults(FeatureBundle featureBundle) {
        // Puts a value for all six keys read above. The two time values are in seconds, which
        // matches the * 1000 in their getters.
        featureBundle.putInt(SAMPLE_DURATION_KEY, 5);
        featureBundle.putInt(ACTIVATED_MODE_MIN_RSSI_BASE_THRESHOLD, -40);
        featureBundle.putInt(SHIPPING_MODE_MIN_RSSI_BASE_THRESHOLD, -35);
        featureBundle.putInt(RSSI_RELAXING_DELTA, -5);
        // 15 seconds
        featureBundle.putInt(NO_DEVICE_DETERMINED_TIME_THRESHOLD, 15);
        featureBundle.putBoolean(SHOW_CONTACT_SUPPORT_LINK, false);
    }
}
