/*
 * Gives flags for the "native_transfer_ui" feature: it only builds a bundle holding "enable" set
 * to false and inherits everything else, including isEnabled, from FeatureManager.
 */
package com.garnoto.tile.featureflags;

import com.garnoto.tile.featureflags.datastore.DefaultFeatureFlagDataStore;
import com.garnoto.tile.featureflags.datastore.FeatureBundle;

public class TransferTileFeatureFlagManager extends FeatureManager {

  TransferTileFeatureFlagManager(FeatureFlagManager featureFlagManager, DefaultFeatureFlagDataStore defaultFeatureFlagDataStore) {
    super("native_transfer_ui", featureFlagManager, defaultFeatureFlagDataStore);
  }

  @Override
  protected FeatureBundle createDefaultBundle() {
    FeatureBundle defaultBundle = new FeatureBundle();
    defaultBundle.putBoolean("enable", false);
    return defaultBundle;
  }
}
