/*
 * Decides whether an upload for the "upload_mic_failures" feature is due. The flagged delay in
 * days is turned into milliseconds and added to the last upload time. The upload is due only when
 * that sum falls before the provider's current time and the feature is enabled.
 */
package com.garnoto.tile.featureflags;

import com.garnoto.tile.featureflags.datastore.DefaultFeatureFlagDataStore;
import com.garnoto.tile.featureflags.datastore.FeatureBundle;
import com.garnoto.tile.responsibilities.DateProvider;

public class UploadMicFailuresFeatureManager extends FeatureManager {

  UploadMicFailuresFeatureManager(final FeatureFlagManager featureFlagManager,
                                  final DefaultFeatureFlagDataStore defaultFeatureFlagDataStore) {
    super("upload_mic_failures", featureFlagManager, defaultFeatureFlagDataStore);
  }

  @Override
  protected FeatureBundle createDefaultBundle() {
    FeatureBundle defaultBundle = new FeatureBundle();
    defaultBundle.putBoolean("enable", false);
    defaultBundle.putLong("upload_delay_in_days", 1L);
    return defaultBundle;
  }

  public boolean isUploadDue(long lastUploadTimeMillis, DateProvider provider) {
    // With a 1-day delay (86,400,000 ms) and a last upload at 1,000,000,000, now at 1,086,400,000
    // is not due, but one millisecond later is; isEnabled is checked only after the time test
    // passes.
    return (lastUploadTimeMillis + getUploadDelayMillis()) < provider.getCurrentTimeMillis() && isEnabled();
  }

  private long getUploadDelayMillis() {
    // Multiplies days by 86,400,000 in long arithmetic.
    return featureFlagManager.getLong(featureName, "upload_delay_in_days") * 24L * 60L * 60L * 1000L;
  }
}
