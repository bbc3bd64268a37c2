/*
 * Injection factory that creates a new DcsLogManagerAppLifecycle on each get call, wiring it to
 * the DCS feature manager and the log manager provider drawn from the stored providers.
 */
package com.garnoto.tile.analytics.dcs;

import javax.inject.Provider;

public final class DcsLogManagerAppLifecycle_Factory implements Provider {
  public final Provider<DcsFeatureManager> dcsFeatureManager;

  public final Provider<DcsLogManagerProvider> dcsLogManagerProvider;

  public DcsLogManagerAppLifecycle_Factory(Provider<DcsFeatureManager> dcsFeatureManager, Provider<DcsLogManagerProvider> dcsLogManagerProvider) {
    this.dcsFeatureManager = dcsFeatureManager;
    this.dcsLogManagerProvider = dcsLogManagerProvider;
  }

  @Override
  public Object get() {
    return new DcsLogManagerAppLifecycle(this.dcsFeatureManager.get(), this.dcsLogManagerProvider.get());
  }
}
