/*
 * Builds ObjectBoxSongDb objects. Each get() call fetches a media asset store eagerly and passes
 * the BoxStore as a Lazy. The store itself is obtained only when the built object first reads that
 * Lazy.
 */
package com.pelsaza.android.data.objectbox.db;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class ObjectBoxSongDb_Factory implements Provider<ObjectBoxSongDb> {
  private final Provider<BoxStore> boxStoreLazyProvider;

  private final Provider<ObjectBoxMediaAssetDb> mediaAssetDbProvider;

  public ObjectBoxSongDb_Factory(Provider<BoxStore> boxStoreLazyProvider,
      Provider<ObjectBoxMediaAssetDb> mediaAssetDbProvider) {
    this.boxStoreLazyProvider = boxStoreLazyProvider;
    this.mediaAssetDbProvider = mediaAssetDbProvider;
  }

  public static ObjectBoxSongDb_Factory create(Provider<BoxStore> boxStoreLazyProvider,
      Provider<ObjectBoxMediaAssetDb> mediaAssetDbProvider) {
    return new ObjectBoxSongDb_Factory(boxStoreLazyProvider, mediaAssetDbProvider);
  }

  public static ObjectBoxSongDb newInstance(Lazy<BoxStore> boxStoreLazy,
      ObjectBoxMediaAssetDb mediaAssetDb) {
    // get() routes through here, so constructing the object directly with a caller-supplied Lazy
    // behaves the same way.
    return new ObjectBoxSongDb(boxStoreLazy, mediaAssetDb);
  }

  @Override
  public ObjectBoxSongDb get() {
    // mediaAssetDbProvider.get() runs once per call, while the BoxStore provider is deferred
    // behind a new Lazy.
    return newInstance(DoubleCheck.lazy(boxStoreLazyProvider), mediaAssetDbProvider.get());
  }
}
