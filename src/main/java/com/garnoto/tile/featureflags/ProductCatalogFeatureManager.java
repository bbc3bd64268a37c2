/*
 * Gives flags for the "product_catalog" feature and also reacts to that feature's updates. The
 * superclass registers the manager with the FeatureFlagUpdater, and the constructor adds the
 * manager to its own listener set. Each matching update then reaches onFeatureUpdated2, which
 * passes 0L to Y and then Z on the persistence delegate.
 */
package com.garnoto.tile.featureflags;

import com.garnoto.tile.featureflags.datastore.DefaultFeatureFlagDataStore;
import com.garnoto.tile.featureflags.datastore.FeatureBundle;
import com.garnoto.tile.featureflags.datastore.FeatureFlagUpdater;
import com.garnoto.tile.responsibilities.PersistenceDelegate;

public class ProductCatalogFeatureManager extends UpdateSupportedFeatureManager implements FeatureUpdateListener {

  private final PersistenceDelegate persistenceDelegate;

  ProductCatalogFeatureManager(FeatureFlagManager featureFlagManager,
                               DefaultFeatureFlagDataStore defaultFeatureFlagDataStore,
                               FeatureFlagUpdater featureFlagUpdater,
                               PersistenceDelegate persistenceDelegate) {
    super("product_catalog", featureFlagManager, defaultFeatureFlagDataStore, featureFlagUpdater);
    // Set before addListener, so the delegate exists once this object can be notified through its
    // listener set.
    this.persistenceDelegate = persistenceDelegate;
    addListener(this);
  }

  @Override
  protected FeatureBundle createDefaultBundle() {
    FeatureBundle defaultBundle = new FeatureBundle();
    defaultBundle.putBoolean("unpublished", false);
    return defaultBundle;
  }

  public boolean isUnpublished() {
    return featureFlagManager.getBoolean(featureName, "unpublished");
  }

  @Override
  public void onFeatureUpdated2(String featureName) {
    // Comparing from the constant keeps a null name from throwing.
    if("product_catalog".equals(featureName)) {
      persistenceDelegate.Y(0L);
      persistenceDelegate.Z(0L);
    }
  }

  @Override
  public boolean isEnabled() {
    return true;
  }

}
