/*
 * Sets the urgentConnectionFeatureManager field of an existing TileBleConnectionManager from a
 * Provider. injectMembers simply forwards to injectManager, and create is a static shortcut for
 * the constructor.
 */
package com.garnoto.tile.ble;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TileBleConnectionManager_MembersInjector implements MembersInjector<TileBleConnectionManager> {
  private final Provider<UrgentBleConnectionFeatureManager> urgentConnectionFeatureManagerProvider;

  public TileBleConnectionManager_MembersInjector(Provider<UrgentBleConnectionFeatureManager> urgentConnectionFeatureManagerProvider) {
    // The assert only runs with Java assertions enabled; otherwise a null provider is stored and
    // fails later at get().
    assert urgentConnectionFeatureManagerProvider != null;
    this.urgentConnectionFeatureManagerProvider = urgentConnectionFeatureManagerProvider;
  }

  public static MembersInjector<TileBleConnectionManager> create(Provider<UrgentBleConnectionFeatureManager> urgentConnectionFeatureManagerProvider) {
      return new TileBleConnectionManager_MembersInjector(urgentConnectionFeatureManagerProvider);
  }

  @Override
  public void injectMembers(TileBleConnectionManager instance) {
    injectManager(instance);
  }

  public void injectManager(TileBleConnectionManager instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so whether instances share one manager depends on
    // how the provider is bound.
    instance.urgentConnectionFeatureManager = urgentConnectionFeatureManagerProvider.get();
  }
}
