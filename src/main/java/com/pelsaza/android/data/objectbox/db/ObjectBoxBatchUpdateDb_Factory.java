/*
 * Produces ObjectBoxBatchUpdateDb objects, each wired to the BoxStore through a Lazy rather than
 * the store itself.
 */
package com.pelsaza.android.data.objectbox.db;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class ObjectBoxBatchUpdateDb_Factory implements Provider<ObjectBoxBatchUpdateDb> {
  private final Provider<BoxStore> boxStoreLazyProvider;

  public ObjectBoxBatchUpdateDb_Factory(Provider<BoxStore> boxStoreLazyProvider) {
    this.boxStoreLazyProvider = boxStoreLazyProvider;
  }

  @Override
  public ObjectBoxBatchUpdateDb get() {
    // Returns a new db on every call; the factory does not cache instances, so any single-instance
    // behaviour must come from the caller.
    return newInstance(DoubleCheck.lazy(boxStoreLazyProvider));
  }

  public static ObjectBoxBatchUpdateDb_Factory create(Provider<BoxStore> boxStoreLazyProvider) {
    return new ObjectBoxBatchUpdateDb_Factory(boxStoreLazyProvider);
  }

  /**
   * Takes a ready Lazy, so the laziness stays with whatever the caller built.
   */
  public static ObjectBoxBatchUpdateDb newInstance(Lazy<BoxStore> boxStoreLazy) {
    return new ObjectBoxBatchUpdateDb(boxStoreLazy);
  }
}
