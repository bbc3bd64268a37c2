/*
 * Supplies NotificationCenterManager objects to dependency injection, holding one javax.inject
 * Provider for each of the manager's nine constructor arguments. Nothing is resolved when the
 * factory is built; get() pulls a value from every provider at call time and hands them to
 * newInstance, which calls the manager's constructor. create() is the static way to obtain a
 * factory, while newInstance() serves callers that already hold the dependency objects. Each get()
 * builds a new manager, though the dependencies it receives may be shared if their providers
 * return the same object.
 */
package com.garnoto.tile.notificationcenter;

import com.garnoto.tile.database.NotificationData;
import com.garnoto.tile.listeners.LocaleChangeListeners;
import com.garnoto.tile.notificationcenter.api.NotificationsApi;
import com.garnoto.tile.notificationcenter.tables.OrmLiteNotificationTemplate;
import com.garnoto.tile.productcatalog.MediaResourceDelegate;
import com.garnoto.tile.utils.DisplayUtils;
import com.pelsaza.android.data.BaseTileData;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Implements dagger's Factory so the injection graph can request a NotificationCenterManager
 * through get().
 */
public final class NotificationCenterManager_Factory implements Factory<NotificationCenterManager> {
  /**
   * The providers are public, final and set only by the constructor; a null provider stored here
   * would surface as a NullPointerException on the first get() call.
   */
  public final Provider<Executor> executorProvider;

  public final Provider<NotificationCenterPersistenceManager> persistenceManagerProvider;

  public final Provider<NotificationsApi> notificationsApiProvider;

  public final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  public final Provider<MediaResourceDelegate> mediaResourceDelegateProvider;

  /**
   * The type argument must stay BaseTileData<OrmLiteNotificationTemplate> because get() passes
   * this provider's value straight into the matching manager constructor parameter.
   */
  public final Provider<BaseTileData<OrmLiteNotificationTemplate>> baseTileDataProvider;

  public final Provider<NotificationData> notificationDataProvider;

  public final Provider<LocaleChangeListeners> localeChangeListenersProvider;

  public final Provider<DisplayUtils> displayUtilsProvider;

  public NotificationCenterManager_Factory(Provider<Executor> executorProvider,
      Provider<NotificationCenterPersistenceManager> persistenceManagerProvider,
      Provider<NotificationsApi> notificationsApiProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<MediaResourceDelegate> mediaResourceDelegateProvider,
      Provider<BaseTileData<OrmLiteNotificationTemplate>> baseTileDataProvider,
      Provider<NotificationData> notificationDataProvider,
      Provider<LocaleChangeListeners> localeChangeListenersProvider,
      Provider<DisplayUtils> displayUtilsProvider) {
    this.executorProvider = executorProvider;
    this.persistenceManagerProvider = persistenceManagerProvider;
    this.notificationsApiProvider = notificationsApiProvider;
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    this.mediaResourceDelegateProvider = mediaResourceDelegateProvider;
    this.baseTileDataProvider = baseTileDataProvider;
    this.notificationDataProvider = notificationDataProvider;
    this.localeChangeListenersProvider = localeChangeListenersProvider;
    this.displayUtilsProvider = displayUtilsProvider;
  }

  @Override
  public NotificationCenterManager get() {
    // The nine provider calls are evaluated left to right, so any side effects of creating
    // dependencies happen in this order, executor first and display utils last.
    return newInstance(executorProvider.get(), persistenceManagerProvider.get(), notificationsApiProvider.get(), authenticationDelegateProvider.get(), mediaResourceDelegateProvider.get(), baseTileDataProvider.get(), notificationDataProvider.get(), localeChangeListenersProvider.get(), displayUtilsProvider.get());
  }

  public static NotificationCenterManager_Factory create(
      Provider<Executor> executorProvider,
      Provider<NotificationCenterPersistenceManager> persistenceManagerProvider,
      Provider<NotificationsApi> notificationsApiProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<MediaResourceDelegate> mediaResourceDelegateProvider,
      Provider<BaseTileData<OrmLiteNotificationTemplate>> baseTileDataProvider,
      Provider<NotificationData> notificationDataProvider,
      Provider<LocaleChangeListeners> localeChangeListenersProvider,
      Provider<DisplayUtils> displayUtilsProvider) {
    return new NotificationCenterManager_Factory(executorProvider, persistenceManagerProvider, notificationsApiProvider, authenticationDelegateProvider, mediaResourceDelegateProvider, baseTileDataProvider, notificationDataProvider, localeChangeListenersProvider, displayUtilsProvider);
  }

  /**
   * Parameters keep the Provider suffix in their names but hold already-resolved dependency
   * objects, so this can be called without any providers.
   */
  public static NotificationCenterManager newInstance(Executor executorProvider,
      NotificationCenterPersistenceManager persistenceManagerProvider,
      NotificationsApi notificationsApiProvider, AuthenticationDelegate authenticationDelegateProvider,
      MediaResourceDelegate mediaResourceDelegateProvider,
      BaseTileData<OrmLiteNotificationTemplate> baseTileDataProvider,
      NotificationData notificationDataProvider, LocaleChangeListeners localeChangeListenersProvider,
      DisplayUtils displayUtilsProvider) {
    // Argument order follows the manager's constructor signature exactly; a change to that
    // constructor needs the same change here, in get() and in create().
    return new NotificationCenterManager(executorProvider, persistenceManagerProvider, notificationsApiProvider, authenticationDelegateProvider, mediaResourceDelegateProvider, baseTileDataProvider, notificationDataProvider, localeChangeListenersProvider, displayUtilsProvider);
  }
}
