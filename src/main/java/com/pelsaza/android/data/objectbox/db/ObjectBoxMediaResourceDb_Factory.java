package com.pelsaza.android.data.objectbox.db;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import io.objectbox.BoxStore;

import javax.inject.Provider;

/**
 * Builds ObjectBoxMediaResourceDb objects from a deferred BoxStore and a media-asset db. Several
 * other factories here take a provider of this type. When one of them resolves its dependency,
 * this get() runs and in turn calls the media-asset provider.
 */
public final class ObjectBoxMediaResourceDb_Factory implements Provider<ObjectBoxMediaResourceDb> {
  private final Provider<BoxStore> boxStoreLazyProvider;

  /**
   * Called during every get(), so obtaining a media-resource db also obtains a media-asset db at
   * that moment.
   */
  private final Provider<ObjectBoxMediaAssetDb> objectBoxMediaAssetDbProvider;

  public ObjectBoxMediaResourceDb_Factory(Provider<BoxStore> boxStoreLazyProvider,
      Provider<ObjectBoxMediaAssetDb> objectBoxMediaAssetDbProvider) {
    this.boxStoreLazyProvider = boxStoreLazyProvider;
    this.objectBoxMediaAssetDbProvider = objectBoxMediaAssetDbProvider;
  }

  @Override
  public ObjectBoxMediaResourceDb get() {
    return newInstance(DoubleCheck.lazy(boxStoreLazyProvider), objectBoxMediaAssetDbProvider.get());
  }

  public static ObjectBoxMediaResourceDb_Factory create(Provider<BoxStore> boxStoreLazyProvider,
      Provider<ObjectBoxMediaAssetDb> objectBoxMediaAssetDbProvider) {
    return new ObjectBoxMediaResourceDb_Factory(boxStoreLazyProvider, objectBoxMediaAssetDbProvider);
  }

  /**
   * Skips both providers, so the caller supplies the media-asset db and the Lazy directly.
   */
  public static ObjectBoxMediaResourceDb newInstance(Lazy<BoxStore> boxStoreLazy,
      ObjectBoxMediaAssetDb objectBoxMediaAssetDb) {
    return new ObjectBoxMediaResourceDb(boxStoreLazy, objectBoxMediaAssetDb);
  }
}
