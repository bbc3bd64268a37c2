/*
 * Serves as the base for feature managers that react to flag updates. The constructor registers
 * the manager with the FeatureFlagUpdater under its feature name. Every update delivered to
 * onFeatureUpdated is passed on, with the same name, to each listener added through addListener.
 */
package com.garnoto.tile.featureflags;

import com.garnoto.tile.featureflags.datastore.DefaultFeatureFlagDataStore;
import com.garnoto.tile.featureflags.datastore.FeatureFlagUpdater;
import com.garnoto.tile.utils.GeneralUtils;

import java.util.Set;

public abstract class UpdateSupportedFeatureManager extends FeatureManager implements FeatureFlagUpdater.FeatureFlagUpdateListener {

  /**
   * Holds the subscribers; because this is a Set, re-adding an equal listener still leaves one
   * entry.
   */
  private final Set<FeatureUpdateListener> listeners = GeneralUtils.newSet();

  public UpdateSupportedFeatureManager(String featureName,
                                       FeatureFlagManager featureFlagManager,
                                       DefaultFeatureFlagDataStore defaultFeatureFlagDataStore,
                                       FeatureFlagUpdater featureFlagUpdater) {
    super(featureName, featureFlagManager, defaultFeatureFlagDataStore);
    featureFlagUpdater.addListener(featureName, this);
  }

  public void addListener(FeatureUpdateListener listener) {
    listeners.add(listener);
  }

  @Override
  public void onFeatureUpdated(String featureName) {
    // Iterate over a copy so listeners may change the set while being notified
    for(FeatureUpdateListener listener : GeneralUtils.copyOf(listeners)) {
      listener.onFeatureUpdated2(featureName);
    }
  }
}
