/*
 * Supplies the settings of the android_o feature flag group. It registers default values for the
 * job and scan keys, and its getters read current values back through the inherited
 * featureFlagManager. The boolean getters are gated by isEnabled, which always returns true here,
 * so their result comes down to the flag value and, for two of them, an Android O or later check.
 * The int getters return flag values with no gate at all.
 */
package com.garnoto.tile.jobmanager;

import android.os.Build;

import com.garnoto.tile.featureflags.FeatureFlagManager;
import com.garnoto.tile.featureflags.UpdateSupportedFeatureManager;
import com.garnoto.tile.featureflags.datastore.DefaultFeatureFlagDataStore;
import com.garnoto.tile.featureflags.datastore.FeatureBundle;
import com.garnoto.tile.featureflags.datastore.FeatureFlagUpdater;
import com.garnoto.tile.utils.GeneralUtils;

public class AndroidOFeatureManager extends UpdateSupportedFeatureManager {
    private static final String ENABLE = "enable";
    private static final String ENABLE_TILE_JOB = "enable_tile_ble_job";
    private static final String ENABLE_NOTIFICATION_CHANNELS = "enable_notification_channels";
    private static final String BACKGROUND_SCAN_JOB_PERIOD_SECONDS = "background_scan_job_period_seconds";
    private static final String BACKGROUND_SCAN_JOB_TOLERANCE_SECONDS = "background_scan_job_tolerance_seconds";
    private static final String BACKGROUND_CONNECT_JOB_PERIOD_SECONDS = "background_connect_job_period_seconds";
    private static final String BACKGROUND_CONNECT_JOB_TOLERANCE_SECONDS = "background_connect_job_tolerance_seconds";
    private static final String DISABLE_BACKGROUND_SCAN_JOB = "disable_background_scan_job";
    private static final String USE_PENDING_INTENT_SCAN = "scan_with_pending_intent";
    private static final String SHOULD_KEEP_SCANNING_BACKGROUND = "should_keep_scanning_background";

    public AndroidOFeatureManager(
            FeatureFlagManager featureFlagManager,
            DefaultFeatureFlagDataStore defaultFeatureFlagDataStore,
            FeatureFlagUpdater featureFlagUpdater) {
        // The string passed to the superclass names the feature whose keys the getters read
        // through featureName.
        super("android_o", featureFlagManager, defaultFeatureFlagDataStore, featureFlagUpdater);
    }

    @Override
    protected FeatureBundle createDefaultBundle() {
        // These are the defaults for each key. Both periods are 900 seconds, and both tolerances
        // are 300 seconds (5 * 60 and 60 * 5). Pending intent scanning and keep-scanning start
        // off, while the scan job starts marked as disabled.
        FeatureBundle bundle = new FeatureBundle();
        bundle.putBoolean(ENABLE, true);
        bundle.putBoolean(ENABLE_TILE_JOB, true);
        bundle.putBoolean(ENABLE_NOTIFICATION_CHANNELS, true);
        bundle.putBoolean(USE_PENDING_INTENT_SCAN, false);
        bundle.putBoolean(DISABLE_BACKGROUND_SCAN_JOB, true);
        bundle.putBoolean(SHOULD_KEEP_SCANNING_BACKGROUND, false);
        bundle.putInt(BACKGROUND_SCAN_JOB_PERIOD_SECONDS, 900); // 15 minutes
        bundle.putInt(BACKGROUND_SCAN_JOB_TOLERANCE_SECONDS, 5 * 60);
        bundle.putInt(BACKGROUND_CONNECT_JOB_PERIOD_SECONDS, 900); // 15 minutes
        bundle.putInt(BACKGROUND_CONNECT_JOB_TOLERANCE_SECONDS, 60 * 5); // 5 minutes
        return bundle;
    }

    public boolean isNotificationChannelsEnabled() {
        // Returns true only if isEnabled is true, the device runs Oreo or later according to
        // GeneralUtils, and the flag is set. On an older device it returns false whatever the flag
        // says.
        return isEnabled() && (GeneralUtils.isOreoOrAbove() &&
                featureFlagManager.getBoolean(featureName, ENABLE_NOTIFICATION_CHANNELS));
    }

    public boolean isScanWithPendingIntentEnabled(){
        // Checks the platform version directly against O. The flag defaults to false, so this
        // returns false until the flag value is changed.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && isEnabled() && featureFlagManager.getBoolean(featureName, USE_PENDING_INTENT_SCAN);
    }

    public boolean isBackgroundScanJobDisabled() {
        // With the default bundle this returns true, because isEnabled is always true and the flag
        // defaults to true.
        return isEnabled() && featureFlagManager.getBoolean(featureName, DISABLE_BACKGROUND_SCAN_JOB);
    }

    public boolean shouldKeepScanningBackground() {
        return isEnabled() && featureFlagManager.getBoolean(featureName, SHOULD_KEEP_SCANNING_BACKGROUND);
    }

    public int getBackgroundScanJobPeriodSeconds(){
        // Not gated by isEnabled. It returns 900 with the default bundle.
        return featureFlagManager.getInt(featureName, BACKGROUND_SCAN_JOB_PERIOD_SECONDS);
    }

    public int getBackgroundScanJobToleranceSeconds() {
        return featureFlagManager.getInt(featureName, BACKGROUND_SCAN_JOB_TOLERANCE_SECONDS);
    }

    /**
     * Reads the same key as getBackgroundScanJobPeriodSeconds, so both methods always return the
     * same value.
     */
    public int getScanJobPeriodSeconds(){
        return featureFlagManager.getInt(featureName, BACKGROUND_SCAN_JOB_PERIOD_SECONDS);
    }

    /**
     * Reads the same key as getBackgroundScanJobToleranceSeconds, so it returns 300 with the
     * defaults.
     */
    public int getScanJobToleranceSeconds() {
        return featureFlagManager.getInt(featureName, BACKGROUND_SCAN_JOB_TOLERANCE_SECONDS);
    }

    @Override
    public boolean isEnabled(){
        return true;
    }

    public boolean isAndroidOFeatureEnabled() {
        return true;
    }

}
