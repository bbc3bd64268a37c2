/*
 * Creates ObjectBoxArchetypeDb instances from two providers: the BoxStore one is deferred behind a
 * Lazy, while the media-resource db one is resolved at once.
 */
package com.pelsaza.android.data.objectbox.db;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class ObjectBoxArchetypeDb_Factory implements Provider<ObjectBoxArchetypeDb> {
  private final Provider<BoxStore> boxStoreLazyProvider;

  /**
   * Read again on every get(), so each new archetype db receives whatever instance this provider
   * yields at that moment.
   */
  private final Provider<ObjectBoxMediaResourceDb> objectBoxMediaResourceDbProvider;

  public ObjectBoxArchetypeDb_Factory(Provider<BoxStore> boxStoreLazyProvider,
      Provider<ObjectBoxMediaResourceDb> objectBoxMediaResourceDbProvider) {
    this.boxStoreLazyProvider = boxStoreLazyProvider;
    this.objectBoxMediaResourceDbProvider = objectBoxMediaResourceDbProvider;
  }

  @Override
  public ObjectBoxArchetypeDb get() {
    return newInstance(DoubleCheck.lazy(boxStoreLazyProvider), objectBoxMediaResourceDbProvider.get());
  }

  public static ObjectBoxArchetypeDb_Factory create(Provider<BoxStore> boxStoreLazyProvider,
      Provider<ObjectBoxMediaResourceDb> objectBoxMediaResourceDbProvider) {
    return new ObjectBoxArchetypeDb_Factory(boxStoreLazyProvider, objectBoxMediaResourceDbProvider);
  }

  /**
   * Skips both providers, so a caller that passes its own Lazy and media-resource db gets the same
   * wiring without going through injection.
   */
  public static ObjectBoxArchetypeDb newInstance(Lazy<BoxStore> boxStoreLazy,
      ObjectBoxMediaResourceDb objectBoxMediaResourceDb) {
    return new ObjectBoxArchetypeDb(boxStoreLazy, objectBoxMediaResourceDb);
  }
}
