/*
 * Builds ObjectBoxUserDb objects, passing the BoxStore as a Lazy so it is fetched on first use.
 */
package com.pelsaza.android.data.objectbox.db;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class ObjectBoxUserDb_Factory implements Provider<ObjectBoxUserDb> {
  private final Provider<BoxStore> boxStoreLazyProvider;

  public ObjectBoxUserDb_Factory(Provider<BoxStore> boxStoreLazyProvider) {
    this.boxStoreLazyProvider = boxStoreLazyProvider;
  }

  public static ObjectBoxUserDb_Factory create(Provider<BoxStore> boxStoreLazyProvider) {
    return new ObjectBoxUserDb_Factory(boxStoreLazyProvider);
  }

  public static ObjectBoxUserDb newInstance(Lazy<BoxStore> boxStoreLazy) {
    return new ObjectBoxUserDb(boxStoreLazy);
  }

  @Override
  public ObjectBoxUserDb get() {
    // A new object and a new Lazy come from each call, and the store stays unfetched until first
    // use.
    return newInstance(DoubleCheck.lazy(boxStoreLazyProvider));
  }
}
