/*
 * Supplies a BluetoothRestartBannerRetriever built from a persistence manager and the auto-fix
 * restart feature manager, both obtained through providers.
 */
package com.garnoto.tile.banners.bannerretrievers;

import com.garnoto.tile.featureflags.AutoFixRestartFeatureManager;
import com.pelsaza.android.data.sharedprefs.PersistenceManager;

import javax.inject.Provider;

public final class BluetoothRestartBannerRetriever_Factory implements Provider {
  public final Provider<PersistenceManager> persistenceDelegate;
  public final Provider<AutoFixRestartFeatureManager> autoFixRestartFeatureManager;

  public BluetoothRestartBannerRetriever_Factory(
      Provider<PersistenceManager> persistenceDelegate,
      Provider<AutoFixRestartFeatureManager> autoFixRestartFeatureManager) {
    this.persistenceDelegate = persistenceDelegate;
    this.autoFixRestartFeatureManager = autoFixRestartFeatureManager;
  }

  @Override
  public Object get() {
    // The persistence provider is resolved before the feature-manager provider. Each call yields a
    // separate retriever, and the caller must cast the Object result.
    return new BluetoothRestartBannerRetriever(persistenceDelegate.get(),
        autoFixRestartFeatureManager.get());
  }
}
