/*
 * Yields ObjectBoxCoverageLevelDb objects, giving each one deferred access to the BoxStore through
 * a Lazy.
 */
package com.pelsaza.android.data.objectbox.db;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class ObjectBoxCoverageLevelDb_Factory implements Provider<ObjectBoxCoverageLevelDb> {
  private final Provider<BoxStore> boxStoreLazyProvider;

  public ObjectBoxCoverageLevelDb_Factory(Provider<BoxStore> boxStoreLazyProvider) {
    this.boxStoreLazyProvider = boxStoreLazyProvider;
  }

  @Override
  public ObjectBoxCoverageLevelDb get() {
    // No store is fetched here; failures from the store provider surface only later, when the db
    // first reads its Lazy.
    return newInstance(DoubleCheck.lazy(boxStoreLazyProvider));
  }

  public static ObjectBoxCoverageLevelDb_Factory create(
      Provider<BoxStore> boxStoreLazyProvider) {
    return new ObjectBoxCoverageLevelDb_Factory(boxStoreLazyProvider);
  }

  public static ObjectBoxCoverageLevelDb newInstance(Lazy<BoxStore> boxStoreLazy) {
    return new ObjectBoxCoverageLevelDb(boxStoreLazy);
  }
}
