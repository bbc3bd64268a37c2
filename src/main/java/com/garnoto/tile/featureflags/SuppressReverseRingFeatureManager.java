/*
 * Gives flags for the "suppress_reverse_ring" feature, whose bundle built here holds "enable" set
 * to false; its constructor is public and it keeps FeatureManager's isEnabled.
 */
package com.garnoto.tile.featureflags;

import com.garnoto.tile.featureflags.datastore.DefaultFeatureFlagDataStore;
import com.garnoto.tile.featureflags.datastore.FeatureBundle;

public class SuppressReverseRingFeatureManager extends FeatureManager {

  public SuppressReverseRingFeatureManager(FeatureFlagManager featureFlagManager, DefaultFeatureFlagDataStore defaultFeatureFlagDataStore) {
    super("suppress_reverse_ring", featureFlagManager, defaultFeatureFlagDataStore);
  }

  @Override
  protected FeatureBundle createDefaultBundle() {
    FeatureBundle defaultBundle = new FeatureBundle();
    defaultBundle.putBoolean("enable", false);
    return defaultBundle;
  }
}
