package com.pelsaza.android.data.objectbox.db;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import io.objectbox.BoxStore;

import javax.inject.Provider;

/**
 * Builds ObjectBoxNotificationContentDataDb objects from a deferred BoxStore and a media-resource
 * db. The media-resource db is taken from its provider on each get(), so obtaining one also
 * obtains a media-asset db through that factory's own dependency.
 */
public final class ObjectBoxNotificationContentDataDb_Factory implements Provider<ObjectBoxNotificationContentDataDb> {
  private final Provider<BoxStore> boxStoreLazyProvider;

  private final Provider<ObjectBoxMediaResourceDb> mediaResourceDbProvider;

  public ObjectBoxNotificationContentDataDb_Factory(Provider<BoxStore> boxStoreLazyProvider,
      Provider<ObjectBoxMediaResourceDb> mediaResourceDbProvider) {
    this.boxStoreLazyProvider = boxStoreLazyProvider;
    this.mediaResourceDbProvider = mediaResourceDbProvider;
  }

  @Override
  public ObjectBoxNotificationContentDataDb get() {
    // The Lazy is created first and left unresolved, then the media-resource provider is called.
    return newInstance(DoubleCheck.lazy(boxStoreLazyProvider), mediaResourceDbProvider.get());
  }

  public static ObjectBoxNotificationContentDataDb_Factory create(
      Provider<BoxStore> boxStoreLazyProvider,
      Provider<ObjectBoxMediaResourceDb> mediaResourceDbProvider) {
    return new ObjectBoxNotificationContentDataDb_Factory(boxStoreLazyProvider, mediaResourceDbProvider);
  }

  /**
   * Skips both providers, so the caller passes the Lazy and the media-resource db directly.
   */
  public static ObjectBoxNotificationContentDataDb newInstance(
      Lazy<BoxStore> boxStoreLazy, ObjectBoxMediaResourceDb mediaResourceDb) {
    return new ObjectBoxNotificationContentDataDb(boxStoreLazy, mediaResourceDb);
  }
}
