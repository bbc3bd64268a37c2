/*
 * Exposes the feature-flag group named volume_level as typed getters: five float tuning values and
 * one boolean for showing RSSI values. Each getter reads its key through the inherited getFloat or
 * getBoolean. defineDefaults supplies a default for every key these getters read. How the values
 * combine into a volume level is not decided here.
 */
package com.garnoto.tile.volumecontrol;

import com.pelsaza.featureflags.FeatureFlagManager;
import com.pelsaza.featureflags.FeatureManager;
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore;
import com.pelsaza.featureflags.datastore.FeatureBundle;

public class VolumeControlFeatureManager extends FeatureManager {

    /**
     * Given a default in defineDefaults but read by no getter in this class.
     */
    private static final String TEST_ON_MATE = "test_on_mate";
    private static final String SHOW_RSSI_VALUES = "show_rssi_values";
    /**
     * The short keys are the names stored in the flag bundle: getRangeScale reads M,
     * getBaseCoefficient reads d and getRssiOffset reads k.
     */
    private static final String SCALES = "M";
    private static final String BASE_COEFFICIENT = "d";
    private static final String RSSI_OFFSET = "k";
    private static final String NUMBER_OF_RINGS_AT_CUTOFF_FOR_CLOSE_RANGE = "number_of_rings_at_cutoff_for_close_range";
    private static final String RSSI_CUTOFF_FOR_CLOSE_RANGE = "rssi_cutoff_for_close_range";


    public VolumeControlFeatureManager(FeatureFlagManager liveModeManager, DefaultFeatureFlagDataStore dataStore) {
        super("volume_level", liveModeManager, dataStore);
    }

    public float getBaseCoefficient() {
        return getFloat(BASE_COEFFICIENT);
    }

    public float getRssiOffset() {
        return getFloat(RSSI_OFFSET);
    }

    public float getRangeScale() {
        return getFloat(SCALES);
    }

    /**
     * Returned as a float although it holds a count of rings, with a default of 25.
     */
    public float getCloseRangeRingCount() { return getFloat(NUMBER_OF_RINGS_AT_CUTOFF_FOR_CLOSE_RANGE); }

    public float getCloseRangeRssiCutoff() { return getFloat(RSSI_CUTOFF_FOR_CLOSE_RANGE); }

    public boolean isShowRssiValues() {
        return getBoolean(SHOW_RSSI_VALUES);
    }

    @Override
    public void defineDefaults(FeatureBundle defaults) {
        defaults.putBoolean(TEST_ON_MATE, false);
        defaults.putBoolean(SHOW_RSSI_VALUES, false);
        defaults.putFloat(BASE_COEFFICIENT, 0.135f);
        defaults.putFloat(SCALES, 55f);
        defaults.putFloat(RSSI_OFFSET, -110f);
        defaults.putFloat(RSSI_CUTOFF_FOR_CLOSE_RANGE, -90f);
        defaults.putFloat(NUMBER_OF_RINGS_AT_CUTOFF_FOR_CLOSE_RANGE, 25f);
    }
}
