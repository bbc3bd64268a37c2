/*
 * Dagger-style provider that builds a new TileBleClientImpl on each get() call from six dependency
 * providers. It passes two of them as Lazy values and fetches the rest directly.
 */
package com.garnoto.tile.ble;

import com.garnoto.tile.featureflags.PismoVolumeFeatureManager;

import dagger.Lazy;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class TileBleClientImpl_Factory implements Provider {
  /**
   * Untyped provider whose value reaches the client only through a Lazy wrapper made in get().
   */
  public final Provider lazyProvider;
  public final Provider<BleControlDelegate> bleControlDelegateProvider;
  public final Provider<BleControlStatusManager> bleStatusManagerProvider;
  public final Provider<BleAccessHelper> bleAccessHelperProvider;
  public final Provider lazy2Provider;
  public final Provider<PismoVolumeFeatureManager> pismoVolumeFeatureManagerProvider;

  public TileBleClientImpl_Factory(Provider lazyProvider, Provider<BleControlDelegate> bleControlDelegateProvider, Provider<BleControlStatusManager> bleStatusManagerProvider, Provider<BleAccessHelper> bleAccessHelperProvider, Provider lazy2Provider, Provider<PismoVolumeFeatureManager> pismoVolumeFeatureManagerProvider) {
    this.lazyProvider = lazyProvider;
    this.bleControlDelegateProvider = bleControlDelegateProvider;
    this.bleStatusManagerProvider = bleStatusManagerProvider;
    this.bleAccessHelperProvider = bleAccessHelperProvider;
    this.lazy2Provider = lazy2Provider;
    this.pismoVolumeFeatureManagerProvider = pismoVolumeFeatureManagerProvider;
  }

  @Override
  public Object get() {
    // The two untyped providers are wrapped with DoubleCheck.lazy, so their values are created on
    // first use and then reused by that client. Each get() makes new wrappers, and the other four
    // dependencies are fetched right here.
    return newInstance(DoubleCheck.lazy(lazyProvider), bleControlDelegateProvider.get(), bleStatusManagerProvider.get(), bleAccessHelperProvider.get(), DoubleCheck.lazy(lazy2Provider), pismoVolumeFeatureManagerProvider.get());
  }

  /**
   * Static path for callers that already hold the dependencies; get() builds through it, so the
   * argument order here must match the client constructor.
   */
  public static TileBleClientImpl newInstance(
      Lazy lazy,
      BleControlDelegate bleControlDelegate,
      BleControlStatusManager bleStatusManager,
      BleAccessHelper bleAccessHelper,
      Lazy lazy2,
      PismoVolumeFeatureManager pismoVolumeFeatureManager) {
    return new TileBleClientImpl(lazy, bleControlDelegate, bleStatusManager, bleAccessHelper, lazy2, pismoVolumeFeatureManager);
  }
}
