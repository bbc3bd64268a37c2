/*
 * Fills the urgentConnectionFeatureManager field of a TileBleGattCallback from a Provider, with
 * injectMembers forwarding to injectCallback and create wrapping the constructor.
 */
package com.garnoto.tile.ble;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TileBleGattCallback_MembersInjector implements MembersInjector<TileBleGattCallback> {
  private final Provider<UrgentBleConnectionFeatureManager> urgentConnectionFeatureManagerProvider;

  public TileBleGattCallback_MembersInjector(Provider<UrgentBleConnectionFeatureManager> urgentConnectionFeatureManagerProvider) {
    assert urgentConnectionFeatureManagerProvider != null;
    this.urgentConnectionFeatureManagerProvider = urgentConnectionFeatureManagerProvider;
  }

  public static MembersInjector<TileBleGattCallback> create(Provider<UrgentBleConnectionFeatureManager> urgentConnectionFeatureManagerProvider) {
      return new TileBleGattCallback_MembersInjector(urgentConnectionFeatureManagerProvider);
  }

  @Override
  public void injectMembers(TileBleGattCallback instance) {
    injectCallback(instance);
  }

  public void injectCallback(TileBleGattCallback instance) {
    // A null target is rejected before the provider is touched, so the provider is never called
    // for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is overwritten on every call with a fresh provider result.
    instance.urgentConnectionFeatureManager = urgentConnectionFeatureManagerProvider.get();
  }
}
