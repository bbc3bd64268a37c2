/*
 * Dagger members injector that fills the notificationInfoManager and persistenceDelegate fields of
 * an existing TileEventAnalyticsManager from two providers. It is built by create or the
 * constructor, and each injectMembers call pulls fresh values from both providers and assigns them
 * directly.
 */
package com.garnoto.tile.managers;

import com.garnoto.tile.responsibilities.PersistenceDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TileEventAnalyticsManager_MembersInjector
    implements MembersInjector<TileEventAnalyticsManager> {
  private final Provider<NotificationInfoManager> notificationInfoManagerProvider;

  private final Provider<PersistenceDelegate> persistenceDelegateProvider;

  public TileEventAnalyticsManager_MembersInjector(
      Provider<NotificationInfoManager> notificationInfoManagerProvider,
      Provider<PersistenceDelegate> persistenceDelegateProvider) {
    // Checked only when assertions are enabled.
    assert notificationInfoManagerProvider != null;
    this.notificationInfoManagerProvider = notificationInfoManagerProvider;
    assert persistenceDelegateProvider != null;
    this.persistenceDelegateProvider = persistenceDelegateProvider;
  }

  public static MembersInjector<TileEventAnalyticsManager> create(
      Provider<NotificationInfoManager> notificationInfoManagerProvider,
      Provider<PersistenceDelegate> persistenceDelegateProvider) {
    return new TileEventAnalyticsManager_MembersInjector(
        notificationInfoManagerProvider, persistenceDelegateProvider);
  }

  @Override
  public void injectMembers(TileEventAnalyticsManager instance) {
    // Unlike the assertions, this check always runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct field writes need these fields to be visible within this package; the values are
    // whatever the providers return at call time.
    instance.notificationInfoManager = notificationInfoManagerProvider.get();
    instance.persistenceDelegate = persistenceDelegateProvider.get();
  }
}
