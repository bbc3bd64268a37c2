/*
 * Builds a LogoutManager from ten injected providers. The constructor only stores the providers
 * and resolves none of them. Each get() call resolves nine providers in argument order and passes
 * the subscription delegate in deferred form, producing a new LogoutManager every time. Because
 * get() returns Object through the raw Provider interface, a caller must cast the result to
 * LogoutManager.
 */
package com.garnoto.tile.managers;

import com.garnoto.tile.responsibilities.NotificationsDelegate;
import com.garnoto.tile.sociallogin.FacebookManager;
import com.garnoto.tile.subscription.SubscriptionDelegate;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tilestate.TileEventManager;
import com.garnoto.tile.userappdata.UserAppDataDelegate;
import com.pelsaza.android.ble.scan.client.ScanClient;
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate;
import com.pelsaza.android.network.NetworkDelegate;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class LogoutManager_Factory implements Provider {
  public final Provider<ScanClient> scanClientProvider;

  public final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  public final Provider<TilesDelegate> tilesDelegateProvider;

  public final Provider<PersistenceDelegate> persistenceDelegateProvider;

  public final Provider<NotificationsDelegate> notificationsDelegateProvider;

  /**
   * Unlike the other nine fields, this provider is never asked for a value in get(). It is wrapped
   * by DoubleCheck.lazy, so the subscription delegate is only resolved when the LogoutManager
   * first reads the Lazy, and that first value is reused afterwards.
   */
  public final Provider<SubscriptionDelegate> subscriptionDelegateProvider;

  public final Provider<TileEventManager> tileEventManagerProvider;

  public final Provider<UserAppDataDelegate> userAppDataDelegateProvider;

  public final Provider<FacebookManager> facebookManagerProvider;

  public final Provider<NetworkDelegate> networkDelegateProvider;

  public LogoutManager_Factory(Provider<ScanClient> scanClientProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<TilesDelegate> tilesDelegateProvider,
      Provider<PersistenceDelegate> persistenceDelegateProvider,
      Provider<NotificationsDelegate> notificationsDelegateProvider,
      Provider<SubscriptionDelegate> subscriptionDelegateProvider,
      Provider<TileEventManager> tileEventManagerProvider,
      Provider<UserAppDataDelegate> userAppDataDelegateProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<NetworkDelegate> networkDelegateProvider) {
    this.scanClientProvider = scanClientProvider;
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    this.tilesDelegateProvider = tilesDelegateProvider;
    this.persistenceDelegateProvider = persistenceDelegateProvider;
    this.notificationsDelegateProvider = notificationsDelegateProvider;
    this.subscriptionDelegateProvider = subscriptionDelegateProvider;
    this.tileEventManagerProvider = tileEventManagerProvider;
    this.userAppDataDelegateProvider = userAppDataDelegateProvider;
    this.facebookManagerProvider = facebookManagerProvider;
    this.networkDelegateProvider = networkDelegateProvider;
  }

  @Override
  public Object get() {
    // Java evaluates these arguments left to right, so the providers are queried in constructor
    // order, scan client first and network delegate last. If any provider throws, no LogoutManager
    // is made and the later providers are not queried.
    return new LogoutManager(scanClientProvider.get(), authenticationDelegateProvider.get(), tilesDelegateProvider.get(), persistenceDelegateProvider.get(), notificationsDelegateProvider.get(), DoubleCheck.lazy(subscriptionDelegateProvider), tileEventManagerProvider.get(), userAppDataDelegateProvider.get(), facebookManagerProvider.get(), networkDelegateProvider.get());
  }
}
