package com.pelsaza.android.data.objectbox.db;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import io.objectbox.BoxStore;

import javax.inject.Provider;

/**
 * Supplies ObjectBoxMotionEventDb instances, each given a Lazy over the BoxStore so the store is
 * resolved on first use.
 */
public final class ObjectBoxMotionEventDb_Factory implements Provider<ObjectBoxMotionEventDb> {
  private final Provider<BoxStore> boxStoreLazyProvider;

  public ObjectBoxMotionEventDb_Factory(Provider<BoxStore> boxStoreLazyProvider) {
    this.boxStoreLazyProvider = boxStoreLazyProvider;
  }

  @Override
  public ObjectBoxMotionEventDb get() {
    // Each call yields a distinct db whose Lazy calls the store provider at most once.
    return newInstance(DoubleCheck.lazy(boxStoreLazyProvider));
  }

  public static ObjectBoxMotionEventDb_Factory create(Provider<BoxStore> boxStoreLazyProvider) {
    return new ObjectBoxMotionEventDb_Factory(boxStoreLazyProvider);
  }

  public static ObjectBoxMotionEventDb newInstance(Lazy<BoxStore> boxStoreLazy) {
    return new ObjectBoxMotionEventDb(boxStoreLazy);
  }
}
