package com.pelsaza.android.data.objectbox.db;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import io.objectbox.BoxStore;

import javax.inject.Provider;

/**
 * Creates ObjectBoxNotificationContentDb objects from a deferred BoxStore and a notification
 * content-data db. The content-data db is fetched from its provider on every get(). Through the
 * other factories here, that can mean a content-data db, then a media-resource db, then a
 * media-asset db, while every BoxStore access stays deferred.
 */
public final class ObjectBoxNotificationContentDb_Factory implements Provider<ObjectBoxNotificationContentDb> {
  private final Provider<BoxStore> boxStoreLazyProvider;

  private final Provider<ObjectBoxNotificationContentDataDb> notificationContentDataDbProvider;

  public ObjectBoxNotificationContentDb_Factory(Provider<BoxStore> boxStoreLazyProvider,
      Provider<ObjectBoxNotificationContentDataDb> notificationContentDataDbProvider) {
    this.boxStoreLazyProvider = boxStoreLazyProvider;
    this.notificationContentDataDbProvider = notificationContentDataDbProvider;
  }

  @Override
  public ObjectBoxNotificationContentDb get() {
    // Only the content-data provider runs now; the store is fetched when the content db first
    // reads its Lazy.
    return newInstance(DoubleCheck.lazy(boxStoreLazyProvider), notificationContentDataDbProvider.get());
  }

  public static ObjectBoxNotificationContentDb_Factory create(Provider<BoxStore> boxStoreLazyProvider,
      Provider<ObjectBoxNotificationContentDataDb> notificationContentDataDbProvider) {
    return new ObjectBoxNotificationContentDb_Factory(boxStoreLazyProvider, notificationContentDataDbProvider);
  }

  /**
   * Skips both providers; the caller must supply an already built content-data db.
   */
  public static ObjectBoxNotificationContentDb newInstance(Lazy<BoxStore> boxStoreLazy,
      ObjectBoxNotificationContentDataDb notificationContentDataDb) {
    return new ObjectBoxNotificationContentDb(boxStoreLazy, notificationContentDataDb);
  }
}
