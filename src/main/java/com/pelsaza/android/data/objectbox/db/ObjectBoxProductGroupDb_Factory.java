/*
 * Builds ObjectBoxProductGroupDb objects. It holds a BoxStore provider, a portfolio resources
 * provider and an activation instruction provider. On each get() the BoxStore is wrapped in a
 * Lazy, and the other two are fetched at once. Every call yields a separate
 * ObjectBoxProductGroupDb.
 */
package com.pelsaza.android.data.objectbox.db;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class ObjectBoxProductGroupDb_Factory implements Provider<ObjectBoxProductGroupDb> {
  private final Provider<BoxStore> boxStoreLazyProvider;

  private final Provider<ObjectBoxPortfolioResourcesDb> portfolioResourcesDbProvider;

  /**
   * This provider is called on every get(), so it runs once per product group that is built.
   */
  private final Provider<ObjectBoxActivationInstructionDb> activationInstructionDbProvider;

  public ObjectBoxProductGroupDb_Factory(Provider<BoxStore> boxStoreLazyProvider,
      Provider<ObjectBoxPortfolioResourcesDb> portfolioResourcesDbProvider,
      Provider<ObjectBoxActivationInstructionDb> activationInstructionDbProvider) {
    this.boxStoreLazyProvider = boxStoreLazyProvider;
    this.portfolioResourcesDbProvider = portfolioResourcesDbProvider;
    this.activationInstructionDbProvider = activationInstructionDbProvider;
  }

  public static ObjectBoxProductGroupDb_Factory create(Provider<BoxStore> boxStoreLazyProvider,
      Provider<ObjectBoxPortfolioResourcesDb> portfolioResourcesDbProvider,
      Provider<ObjectBoxActivationInstructionDb> activationInstructionDbProvider) {
    return new ObjectBoxProductGroupDb_Factory(boxStoreLazyProvider, portfolioResourcesDbProvider, activationInstructionDbProvider);
  }

  /**
   * Callers that already hold the three dependencies can construct the object here without going
   * through any provider.
   */
  public static ObjectBoxProductGroupDb newInstance(Lazy<BoxStore> boxStoreLazy,
      ObjectBoxPortfolioResourcesDb portfolioResourcesDb,
      ObjectBoxActivationInstructionDb activationInstructionDb) {
    return new ObjectBoxProductGroupDb(boxStoreLazy, portfolioResourcesDb, activationInstructionDb);
  }

  @Override
  public ObjectBoxProductGroupDb get() {
    // The providers are called in argument order: the BoxStore Lazy is created without fetching,
    // then portfolio resources, then activation instructions. An exception from either fetch
    // propagates out of get() before construction.
    return newInstance(DoubleCheck.lazy(boxStoreLazyProvider), portfolioResourcesDbProvider.get(), activationInstructionDbProvider.get());
  }
}
