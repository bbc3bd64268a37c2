/*
 * Injection factory for TileAppStateListener. Only the screenshot manager and persistence are
 * resolved when get runs. Authentication, remote ring subscription, event analytics and
 * notifications are wrapped with DoubleCheck.lazy and handed over unresolved, so the listener
 * fetches each on first use and reuses that instance afterwards.
 */
package com.garnoto.tile.appstate;

import com.garnoto.tile.managers.ScreenshotManager;
import com.garnoto.tile.remotering.RemoteRingSubscriptionManager;
import com.garnoto.tile.responsibilities.NotificationsDelegate;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class TileAppStateListener_Factory implements Provider {
  public final Provider<AuthenticationDelegate> authenticationDelegate;

  public final Provider<NotificationsDelegate> notificationsDelegate;

  public final Provider<PersistenceDelegate> persistenceDelegate;

  public final Provider<RemoteRingSubscriptionManager> remoteRingSubscriptionManager;

  public final Provider<ScreenshotManager> screenshotManager;

  public final Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegate;

  /**
   * Parameter order matches the constructor argument order used in get; the fields are declared
   * alphabetically instead.
   */
  public TileAppStateListener_Factory(Provider<AuthenticationDelegate> authenticationDelegate, Provider<ScreenshotManager> screenshotManager, Provider<PersistenceDelegate> persistenceDelegate, Provider<RemoteRingSubscriptionManager> remoteRingSubscriptionManager, Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegate, Provider<NotificationsDelegate> notificationsDelegate) {
    this.authenticationDelegate = authenticationDelegate;
    this.screenshotManager = screenshotManager;
    this.persistenceDelegate = persistenceDelegate;
    this.remoteRingSubscriptionManager = remoteRingSubscriptionManager;
    this.tileEventAnalyticsDelegate = tileEventAnalyticsDelegate;
    this.notificationsDelegate = notificationsDelegate;
  }

  @Override
  public Object get() {
    // Creating the listener never constructs the four lazily wrapped dependencies, so a failure in
    // one of them surfaces at its first use inside the listener, not here.
    return new TileAppStateListener(DoubleCheck.lazy(this.authenticationDelegate), this.screenshotManager.get(), this.persistenceDelegate.get(), DoubleCheck.lazy(this.remoteRingSubscriptionManager), DoubleCheck.lazy(this.tileEventAnalyticsDelegate), DoubleCheck.lazy(this.notificationsDelegate));
  }
}
