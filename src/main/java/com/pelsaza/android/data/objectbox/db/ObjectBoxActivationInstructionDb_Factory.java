/*
 * Builds ObjectBoxActivationInstructionDb objects for dependency injection from two providers.
 * get() wraps the BoxStore provider in a fresh Lazy, so the store is not fetched until the new db
 * first asks for it. The media-resource db, by contrast, is pulled from its provider during that
 * same get() call. Both are then passed to newInstance, which calls the constructor.
 */
package com.pelsaza.android.data.objectbox.db;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class ObjectBoxActivationInstructionDb_Factory implements Provider<ObjectBoxActivationInstructionDb> {
  private final Provider<BoxStore> boxStoreLazyProvider;

  private final Provider<ObjectBoxMediaResourceDb> mediaResourceDbProvider;

  public ObjectBoxActivationInstructionDb_Factory(Provider<BoxStore> boxStoreLazyProvider,
      Provider<ObjectBoxMediaResourceDb> mediaResourceDbProvider) {
    this.boxStoreLazyProvider = boxStoreLazyProvider;
    this.mediaResourceDbProvider = mediaResourceDbProvider;
  }

  @Override
  public ObjectBoxActivationInstructionDb get() {
    // Each call creates a new Lazy, so the store provider runs at most once per returned instance.
    return newInstance(DoubleCheck.lazy(boxStoreLazyProvider), mediaResourceDbProvider.get());
  }

  public static ObjectBoxActivationInstructionDb_Factory create(
      Provider<BoxStore> boxStoreLazyProvider,
      Provider<ObjectBoxMediaResourceDb> mediaResourceDbProvider) {
    return new ObjectBoxActivationInstructionDb_Factory(boxStoreLazyProvider, mediaResourceDbProvider);
  }

  public static ObjectBoxActivationInstructionDb newInstance(
      Lazy<BoxStore> boxStoreLazy, ObjectBoxMediaResourceDb mediaResourceDb) {
    return new ObjectBoxActivationInstructionDb(boxStoreLazy, mediaResourceDb);
  }
}
