package com.pelsaza.android.data.objectbox.db;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import io.objectbox.BoxStore;

import javax.inject.Provider;

/**
 * Supplies ObjectBoxMinorLineDb instances, each wired to the BoxStore through a Lazy.
 */
public final class ObjectBoxMinorLineDb_Factory implements Provider<ObjectBoxMinorLineDb> {
  private final Provider<BoxStore> boxStoreLazyProvider;

  public ObjectBoxMinorLineDb_Factory(Provider<BoxStore> boxStoreLazyProvider) {
    this.boxStoreLazyProvider = boxStoreLazyProvider;
  }

  @Override
  public ObjectBoxMinorLineDb get() {
    // Builds the Lazy without resolving it, so creating the db does not fetch the store.
    return newInstance(DoubleCheck.lazy(boxStoreLazyProvider));
  }

  public static ObjectBoxMinorLineDb_Factory create(Provider<BoxStore> boxStoreLazyProvider) {
    return new ObjectBoxMinorLineDb_Factory(boxStoreLazyProvider);
  }

  public static ObjectBoxMinorLineDb newInstance(Lazy<BoxStore> boxStoreLazy) {
    return new ObjectBoxMinorLineDb(boxStoreLazy);
  }
}
