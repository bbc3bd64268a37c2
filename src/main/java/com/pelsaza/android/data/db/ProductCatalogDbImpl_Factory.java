/*
 * Builds ProductCatalogDbImpl objects from six injected providers. The BoxStore is passed as a
 * Lazy, so opening it is deferred, while the five ObjectBox table helpers are resolved eagerly on
 * every get(). create() only stores the providers, get() assembles a fresh instance on each call,
 * and newInstance() is the plain constructor call that get() delegates to, usable directly when
 * the dependencies are already at hand.
 */
package com.pelsaza.android.data.db;

import com.pelsaza.android.data.objectbox.db.ObjectBoxActivationInstructionDb;
import com.pelsaza.android.data.objectbox.db.ObjectBoxCapabilityDb;
import com.pelsaza.android.data.objectbox.db.ObjectBoxMediaAssetDb;
import com.pelsaza.android.data.objectbox.db.ObjectBoxMediaResourceDb;
import com.pelsaza.android.data.objectbox.db.ObjectBoxPortfolioResourcesDb;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class ProductCatalogDbImpl_Factory implements Provider {
  /**
   * This provider is never called directly here; it is only wrapped by DoubleCheck.lazy in get().
   */
  private final Provider<BoxStore> boxStoreLazyProvider;

  private final Provider<ObjectBoxMediaResourceDb> mediaResourceDbProvider;

  private final Provider<ObjectBoxMediaAssetDb> mediaAssetDbProvider;

  private final Provider<ObjectBoxActivationInstructionDb> activationInstructionDbProvider;

  private final Provider<ObjectBoxPortfolioResourcesDb> portfolioResourcesDbProvider;

  private final Provider<ObjectBoxCapabilityDb> capabilityDbProvider;

  /**
   * Only stores the providers without calling them, so no dependency is created until get() runs.
   */
  public ProductCatalogDbImpl_Factory(Provider<BoxStore> boxStoreLazyProvider,
      Provider<ObjectBoxMediaResourceDb> mediaResourceDbProvider,
      Provider<ObjectBoxMediaAssetDb> mediaAssetDbProvider,
      Provider<ObjectBoxActivationInstructionDb> activationInstructionDbProvider,
      Provider<ObjectBoxPortfolioResourcesDb> portfolioResourcesDbProvider,
      Provider<ObjectBoxCapabilityDb> capabilityDbProvider) {
    this.boxStoreLazyProvider = boxStoreLazyProvider;
    this.mediaResourceDbProvider = mediaResourceDbProvider;
    this.mediaAssetDbProvider = mediaAssetDbProvider;
    this.activationInstructionDbProvider = activationInstructionDbProvider;
    this.portfolioResourcesDbProvider = portfolioResourcesDbProvider;
    this.capabilityDbProvider = capabilityDbProvider;
  }

  @Override
  public ProductCatalogDbImpl get() {
    // Arguments are evaluated left to right. The lazy BoxStore wrapper is built first without
    // touching the store, then each of the five helper providers is called once. Whether those
    // calls return shared or new objects depends on the providers passed in.
    return newInstance(DoubleCheck.lazy(boxStoreLazyProvider), mediaResourceDbProvider.get(), mediaAssetDbProvider.get(), activationInstructionDbProvider.get(), portfolioResourcesDbProvider.get(), capabilityDbProvider.get());
  }

  public static ProductCatalogDbImpl_Factory create(
      Provider<BoxStore> boxStoreLazyProvider,
      Provider<ObjectBoxMediaResourceDb> mediaResourceDbProvider,
      Provider<ObjectBoxMediaAssetDb> mediaAssetDbProvider,
      Provider<ObjectBoxActivationInstructionDb> activationInstructionDbProvider,
      Provider<ObjectBoxPortfolioResourcesDb> portfolioResourcesDbProvider,
      Provider<ObjectBoxCapabilityDb> capabilityDbProvider) {
    return new ProductCatalogDbImpl_Factory(boxStoreLazyProvider, mediaResourceDbProvider, mediaAssetDbProvider, activationInstructionDbProvider, portfolioResourcesDbProvider, capabilityDbProvider);
  }

  /**
   * The parameter order must match the ProductCatalogDbImpl constructor, and get() passes its
   * values in this same order.
   */
  public static ProductCatalogDbImpl newInstance(Lazy<BoxStore> boxStoreLazy,
      ObjectBoxMediaResourceDb mediaResourceDb, ObjectBoxMediaAssetDb mediaAssetDb,
      ObjectBoxActivationInstructionDb activationInstructionDb,
      ObjectBoxPortfolioResourcesDb portfolioResourcesDb,
      ObjectBoxCapabilityDb capabilityDb) {
    return new ProductCatalogDbImpl(boxStoreLazy, mediaResourceDb, mediaAssetDb, activationInstructionDb, portfolioResourcesDb, capabilityDb);
  }
}
