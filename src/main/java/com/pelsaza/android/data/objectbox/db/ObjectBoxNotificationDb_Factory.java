/*
 * Builds ObjectBoxNotificationDb objects by pulling each dependency from its own Provider whenever
 * get() is called. The BoxStore is not fetched at that point. It is wrapped in a Lazy, so the
 * store is obtained only when the built object first asks for it. The icon, button and content
 * stores are fetched eagerly on every call. Each get() therefore returns a new
 * ObjectBoxNotificationDb, and whether those three collaborators are shared depends on how their
 * providers are scoped.
 */
package com.pelsaza.android.data.objectbox.db;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class ObjectBoxNotificationDb_Factory implements Provider<ObjectBoxNotificationDb> {
  /**
   * This is kept as a plain Provider, and get() turns it into a fresh Lazy for each instance it
   * builds.
   */
  private final Provider<BoxStore> boxStoreLazyProvider;

  private final Provider<ObjectBoxNotificationIconDb> notificationIconDbProvider;

  private final Provider<ObjectBoxNotificationButtonDb> notificationButtonDbProvider;

  private final Provider<ObjectBoxNotificationContentDb> notificationContentDbProvider;

  public ObjectBoxNotificationDb_Factory(
      Provider<BoxStore> boxStoreLazyProvider,
      Provider<ObjectBoxNotificationIconDb> notificationIconDbProvider,
      Provider<ObjectBoxNotificationButtonDb> notificationButtonDbProvider,
      Provider<ObjectBoxNotificationContentDb> notificationContentDbProvider) {
    this.boxStoreLazyProvider = boxStoreLazyProvider;
    this.notificationIconDbProvider = notificationIconDbProvider;
    this.notificationButtonDbProvider = notificationButtonDbProvider;
    this.notificationContentDbProvider = notificationContentDbProvider;
  }

  public static ObjectBoxNotificationDb_Factory create(
      Provider<BoxStore> boxStoreLazyProvider,
      Provider<ObjectBoxNotificationIconDb> notificationIconDbProvider,
      Provider<ObjectBoxNotificationButtonDb> notificationButtonDbProvider,
      Provider<ObjectBoxNotificationContentDb> notificationContentDbProvider) {
    return new ObjectBoxNotificationDb_Factory(boxStoreLazyProvider, notificationIconDbProvider, notificationButtonDbProvider, notificationContentDbProvider);
  }

  /**
   * Callers can pass ready-made dependencies, including their own Lazy, and skip the stored
   * providers. get() routes through here too, so both paths construct the object the same way.
   */
  public static ObjectBoxNotificationDb newInstance(Lazy<BoxStore> boxStoreLazy,
      ObjectBoxNotificationIconDb notificationIconDb,
      ObjectBoxNotificationButtonDb notificationButtonDb,
      ObjectBoxNotificationContentDb notificationContentDb) {
    return new ObjectBoxNotificationDb(boxStoreLazy, notificationIconDb, notificationButtonDb, notificationContentDb);
  }

  @Override
  public ObjectBoxNotificationDb get() {
    // Java evaluates arguments left to right. The Lazy is made first without touching the store,
    // then the icon, button and content providers are called in that order. If any of them throws,
    // the constructor never runs.
    return newInstance(DoubleCheck.lazy(boxStoreLazyProvider), notificationIconDbProvider.get(), notificationButtonDbProvider.get(), notificationContentDbProvider.get());
  }
}
