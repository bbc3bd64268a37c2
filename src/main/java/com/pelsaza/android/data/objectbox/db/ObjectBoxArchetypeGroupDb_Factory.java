/*
 * Provides ObjectBoxArchetypeGroupDb for injection while holding only the BoxStore provider, which
 * this factory never calls itself.
 */
package com.pelsaza.android.data.objectbox.db;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class ObjectBoxArchetypeGroupDb_Factory implements Provider<ObjectBoxArchetypeGroupDb> {
  private final Provider<BoxStore> boxStoreLazyProvider;

  public ObjectBoxArchetypeGroupDb_Factory(Provider<BoxStore> boxStoreLazyProvider) {
    this.boxStoreLazyProvider = boxStoreLazyProvider;
  }

  @Override
  public ObjectBoxArchetypeGroupDb get() {
    // The provider is not called here; the new Lazy calls it on its own first get() and returns
    // that same result from then on.
    return newInstance(DoubleCheck.lazy(boxStoreLazyProvider));
  }

  public static ObjectBoxArchetypeGroupDb_Factory create(
      Provider<BoxStore> boxStoreLazyProvider) {
    return new ObjectBoxArchetypeGroupDb_Factory(boxStoreLazyProvider);
  }

  public static ObjectBoxArchetypeGroupDb newInstance(Lazy<BoxStore> boxStoreLazy) {
    return new ObjectBoxArchetypeGroupDb(boxStoreLazy);
  }
}
