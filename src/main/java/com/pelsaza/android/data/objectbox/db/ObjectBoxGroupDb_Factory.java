/*
 * Returns ObjectBoxGroupDb instances, each given a Lazy that defers fetching the BoxStore until
 * first use.
 */
package com.pelsaza.android.data.objectbox.db;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class ObjectBoxGroupDb_Factory implements Provider<ObjectBoxGroupDb> {
  private final Provider<BoxStore> boxStoreLazyProvider;

  public ObjectBoxGroupDb_Factory(Provider<BoxStore> boxStoreLazyProvider) {
    this.boxStoreLazyProvider = boxStoreLazyProvider;
  }

  @Override
  public ObjectBoxGroupDb get() {
    // DoubleCheck caches the first result in a thread-safe way, so concurrent first uses inside
    // one db still share one store.
    return newInstance(DoubleCheck.lazy(boxStoreLazyProvider));
  }

  public static ObjectBoxGroupDb_Factory create(Provider<BoxStore> boxStoreLazyProvider) {
    return new ObjectBoxGroupDb_Factory(boxStoreLazyProvider);
  }

  public static ObjectBoxGroupDb newInstance(Lazy<BoxStore> boxStoreLazy) {
    return new ObjectBoxGroupDb(boxStoreLazy);
  }
}
