/*
 * Gives flag access for the "marketing_android" feature: the buy-tile link switch is read from the
 * shared FeatureFlagManager under that feature name, while the feature as a whole reports itself
 * on.
 */
package com.garnoto.tile.featureflags;

import com.garnoto.tile.featureflags.datastore.DefaultFeatureFlagDataStore;
import com.garnoto.tile.featureflags.datastore.FeatureBundle;

public class MarketingFeatureManager extends FeatureManager {

  MarketingFeatureManager(FeatureFlagManager featureFlagManager, DefaultFeatureFlagDataStore defaultFeatureFlagDataStore) {
    super("marketing_android", featureFlagManager, defaultFeatureFlagDataStore);
  }

  @Override
  protected FeatureBundle createDefaultBundle() {
    FeatureBundle defaultBundle = new FeatureBundle();
    defaultBundle.putBoolean("buy_tile_link_enable", true);
    return defaultBundle;
  }

  public boolean isBuyTileLinkEnabled() {
    return featureFlagManager.getBoolean(featureName, "buy_tile_link_enable");
  }

  /**
   * Returns true without looking at any flag value.
   */
  @Override
  public boolean isEnabled() {
    return true;
  }
}
