/*
 * Creates ObjectBoxBatteryRecoveryDb instances with a lazily resolved BoxStore and an eagerly
 * fetched TileSchedulers. create() captures the two providers, and each get() builds a new object
 * through newInstance().
 */
package com.pelsaza.android.data.objectbox;

import com.pelsaza.utils.android.TileSchedulers;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class ObjectBoxBatteryRecoveryDb_Factory implements Provider {
  private final Provider<BoxStore> boxStoreLazyProvider;

  private final Provider<TileSchedulers> schedulersProvider;

  public ObjectBoxBatteryRecoveryDb_Factory(Provider<BoxStore> boxStoreLazyProvider,
      Provider<TileSchedulers> schedulersProvider) {
    this.boxStoreLazyProvider = boxStoreLazyProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ObjectBoxBatteryRecoveryDb get() {
    // DoubleCheck.lazy defers the BoxStore lookup until the db first asks for it, while the
    // schedulers provider is called right away on every get().
    return newInstance(DoubleCheck.lazy(boxStoreLazyProvider), schedulersProvider.get());
  }

  public static ObjectBoxBatteryRecoveryDb_Factory create(Provider<BoxStore> boxStoreLazyProvider,
      Provider<TileSchedulers> schedulersProvider) {
    return new ObjectBoxBatteryRecoveryDb_Factory(boxStoreLazyProvider, schedulersProvider);
  }

  public static ObjectBoxBatteryRecoveryDb newInstance(Lazy<BoxStore> boxStoreLazy,
      TileSchedulers schedulers) {
    return new ObjectBoxBatteryRecoveryDb(boxStoreLazy, schedulers);
  }
}
