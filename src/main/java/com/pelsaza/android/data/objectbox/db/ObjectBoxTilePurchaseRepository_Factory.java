/*
 * Builds ObjectBoxTilePurchaseRepository objects from a BoxStore provider. The store is wrapped in
 * a Lazy, so constructing the repository does not fetch it.
 */
package com.pelsaza.android.data.objectbox.db;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class ObjectBoxTilePurchaseRepository_Factory implements Provider<ObjectBoxTilePurchaseRepository> {
  private final Provider<BoxStore> boxStoreLazyProvider;

  public ObjectBoxTilePurchaseRepository_Factory(Provider<BoxStore> boxStoreLazyProvider) {
    this.boxStoreLazyProvider = boxStoreLazyProvider;
  }

  public static ObjectBoxTilePurchaseRepository_Factory create(
      Provider<BoxStore> boxStoreLazyProvider) {
    return new ObjectBoxTilePurchaseRepository_Factory(boxStoreLazyProvider);
  }

  public static ObjectBoxTilePurchaseRepository newInstance(Lazy<BoxStore> boxStoreLazy) {
    return new ObjectBoxTilePurchaseRepository(boxStoreLazy);
  }

  @Override
  public ObjectBoxTilePurchaseRepository get() {
    // Each call returns a separate repository. Its Lazy invokes the store provider at most once,
    // on first access.
    return newInstance(DoubleCheck.lazy(boxStoreLazyProvider));
  }
}
