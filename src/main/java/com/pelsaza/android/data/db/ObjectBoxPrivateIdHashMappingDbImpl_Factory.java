/*
 * Builds ObjectBoxPrivateIdHashMappingDbImpl objects, giving each one a lazy handle to the
 * BoxStore rather than the store itself.
 */
package com.pelsaza.android.data.db;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class ObjectBoxPrivateIdHashMappingDbImpl_Factory implements Provider {
  private final Provider<BoxStore> boxStoreLazyProvider;

  public ObjectBoxPrivateIdHashMappingDbImpl_Factory(Provider<BoxStore> boxStoreLazyProvider) {
    this.boxStoreLazyProvider = boxStoreLazyProvider;
  }

  @Override
  public ObjectBoxPrivateIdHashMappingDbImpl get() {
    // DoubleCheck.lazy calls the provider only on first use and caches the result. Each get()
    // makes a new wrapper, so separate instances never share that cache.
    return newInstance(DoubleCheck.lazy(boxStoreLazyProvider));
  }

  public static ObjectBoxPrivateIdHashMappingDbImpl_Factory create(
      Provider<BoxStore> boxStoreLazyProvider) {
    return new ObjectBoxPrivateIdHashMappingDbImpl_Factory(boxStoreLazyProvider);
  }

  public static ObjectBoxPrivateIdHashMappingDbImpl newInstance(Lazy<BoxStore> boxStoreLazy) {
    return new ObjectBoxPrivateIdHashMappingDbImpl(boxStoreLazy);
  }
}
