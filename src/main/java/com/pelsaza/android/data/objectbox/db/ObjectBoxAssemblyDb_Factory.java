/*
 * Hands out ObjectBoxAssemblyDb instances, each given a Lazy view of the BoxStore so the store is
 * resolved only on first use.
 */
package com.pelsaza.android.data.objectbox.db;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class ObjectBoxAssemblyDb_Factory implements Provider<ObjectBoxAssemblyDb> {
  private final Provider<BoxStore> boxStoreLazyProvider;

  public ObjectBoxAssemblyDb_Factory(Provider<BoxStore> boxStoreLazyProvider) {
    this.boxStoreLazyProvider = boxStoreLazyProvider;
  }

  @Override
  public ObjectBoxAssemblyDb get() {
    // A fresh Lazy per call means two dbs from this factory each fetch the store separately, once
    // apiece.
    return newInstance(DoubleCheck.lazy(boxStoreLazyProvider));
  }

  public static ObjectBoxAssemblyDb_Factory create(Provider<BoxStore> boxStoreLazyProvider) {
    return new ObjectBoxAssemblyDb_Factory(boxStoreLazyProvider);
  }

  public static ObjectBoxAssemblyDb newInstance(Lazy<BoxStore> boxStoreLazy) {
    return new ObjectBoxAssemblyDb(boxStoreLazy);
  }
}
