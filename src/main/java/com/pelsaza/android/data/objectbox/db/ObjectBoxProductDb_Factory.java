/*
 * Builds ObjectBoxProductDb objects from three providers. Each get() call fetches the portfolio
 * resources store and the capability store straight away. The BoxStore is passed as a Lazy that is
 * fetched on first use. Because the portfolio resources store is itself built with a media store,
 * one product build can trigger a chain of provider calls.
 */
package com.pelsaza.android.data.objectbox.db;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class ObjectBoxProductDb_Factory implements Provider<ObjectBoxProductDb> {
  private final Provider<BoxStore> boxStoreLazyProvider;

  private final Provider<ObjectBoxPortfolioResourcesDb> portfolioResourcesDbProvider;

  /**
   * The field is named for capabilities (plural), but it holds a provider of
   * ObjectBoxCapabilityDb.
   */
  private final Provider<ObjectBoxCapabilityDb> capabilitiesDbProvider;

  public ObjectBoxProductDb_Factory(Provider<BoxStore> boxStoreLazyProvider,
      Provider<ObjectBoxPortfolioResourcesDb> portfolioResourcesDbProvider,
      Provider<ObjectBoxCapabilityDb> capabilitiesDbProvider) {
    this.boxStoreLazyProvider = boxStoreLazyProvider;
    this.portfolioResourcesDbProvider = portfolioResourcesDbProvider;
    this.capabilitiesDbProvider = capabilitiesDbProvider;
  }

  public static ObjectBoxProductDb_Factory create(Provider<BoxStore> boxStoreLazyProvider,
      Provider<ObjectBoxPortfolioResourcesDb> portfolioResourcesDbProvider,
      Provider<ObjectBoxCapabilityDb> capabilitiesDbProvider) {
    return new ObjectBoxProductDb_Factory(boxStoreLazyProvider, portfolioResourcesDbProvider, capabilitiesDbProvider);
  }

  public static ObjectBoxProductDb newInstance(Lazy<BoxStore> boxStoreLazy,
      ObjectBoxPortfolioResourcesDb portfolioResourcesDb, ObjectBoxCapabilityDb capabilitiesDb) {
    // This takes the dependencies as built values; get() resolves them from the providers.
    return new ObjectBoxProductDb(boxStoreLazy, portfolioResourcesDb, capabilitiesDb);
  }

  @Override
  public ObjectBoxProductDb get() {
    // The portfolio resources provider is called before the capability provider, following Java's
    // left-to-right evaluation of arguments. The BoxStore Lazy is created first but is not
    // resolved here.
    return newInstance(DoubleCheck.lazy(boxStoreLazyProvider), portfolioResourcesDbProvider.get(), capabilitiesDbProvider.get());
  }
}
