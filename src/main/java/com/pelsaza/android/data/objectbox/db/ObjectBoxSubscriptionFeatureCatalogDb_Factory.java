/*
 * Builds ObjectBoxSubscriptionFeatureCatalogDb objects. Each get() call fetches a coverage level
 * store from its provider and passes the BoxStore as a Lazy that is resolved on first use. No
 * state is shared between calls other than whatever the providers themselves return.
 */
package com.pelsaza.android.data.objectbox.db;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class ObjectBoxSubscriptionFeatureCatalogDb_Factory implements Provider<ObjectBoxSubscriptionFeatureCatalogDb> {
  private final Provider<BoxStore> boxStoreLazyProvider;

  /**
   * This provider is called once for every catalog object built. It is not cached in this class.
   */
  private final Provider<ObjectBoxCoverageLevelDb> objectBoxCoverageLevelDbProvider;

  public ObjectBoxSubscriptionFeatureCatalogDb_Factory(Provider<BoxStore> boxStoreLazyProvider,
      Provider<ObjectBoxCoverageLevelDb> objectBoxCoverageLevelDbProvider) {
    this.boxStoreLazyProvider = boxStoreLazyProvider;
    this.objectBoxCoverageLevelDbProvider = objectBoxCoverageLevelDbProvider;
  }

  public static ObjectBoxSubscriptionFeatureCatalogDb_Factory create(
      Provider<BoxStore> boxStoreLazyProvider,
      Provider<ObjectBoxCoverageLevelDb> objectBoxCoverageLevelDbProvider) {
    return new ObjectBoxSubscriptionFeatureCatalogDb_Factory(boxStoreLazyProvider, objectBoxCoverageLevelDbProvider);
  }

  public static ObjectBoxSubscriptionFeatureCatalogDb newInstance(Lazy<BoxStore> boxStoreLazy,
      ObjectBoxCoverageLevelDb objectBoxCoverageLevelDb) {
    // A caller-supplied Lazy is passed through unchanged, so that caller controls when and how the
    // store is fetched.
    return new ObjectBoxSubscriptionFeatureCatalogDb(boxStoreLazy, objectBoxCoverageLevelDb);
  }

  @Override
  public ObjectBoxSubscriptionFeatureCatalogDb get() {
    // The coverage level store is fetched now, and the BoxStore only later through the Lazy. A
    // failure in the coverage provider therefore surfaces at injection time, while a store failure
    // surfaces on first use.
    return newInstance(DoubleCheck.lazy(boxStoreLazyProvider), objectBoxCoverageLevelDbProvider.get());
  }
}
