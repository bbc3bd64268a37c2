/*
 * Supplies a LocationStateReceiver, created elsewhere, with five collaborators: an Android
 * Context, an authentication delegate, a persistence delegate, a connection-change delegate and an
 * app state tracker. injectMembers resolves all five providers in field order and passes each
 * result to its own static setter; those setters can also be used one at a time with values
 * already in hand.
 */
package com.garnoto.tile.location.state;

import android.content.Context;

import com.pelsaza.android.data.sharedprefs.PersistenceDelegate;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.core.appstate.AppStateTrackerDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationStateReceiver_MembersInjector implements MembersInjector<LocationStateReceiver> {
  /**
   * Holding a Provider instead of a Context means no Context is fetched until injectMembers runs,
   * and each run fetches it again.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  private final Provider<PersistenceDelegate> persistenceDelegateProvider;

  private final Provider<LocationConnectionChangedDelegate> connectionChangedDelegateProvider;

  private final Provider<AppStateTrackerDelegate> appStateTrackerProvider;

  public LocationStateReceiver_MembersInjector(Provider<Context> contextProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<PersistenceDelegate> persistenceDelegateProvider,
      Provider<LocationConnectionChangedDelegate> connectionChangedDelegateProvider,
      Provider<AppStateTrackerDelegate> appStateTrackerProvider) {
    this.contextProvider = contextProvider;
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    this.persistenceDelegateProvider = persistenceDelegateProvider;
    this.connectionChangedDelegateProvider = connectionChangedDelegateProvider;
    this.appStateTrackerProvider = appStateTrackerProvider;
  }

  @Override
  public void injectMembers(LocationStateReceiver instance) {
    // All five fields are set before injectMembers returns, so the receiver should not use them
    // until this call completes; if a provider throws, fields set by earlier lines stay assigned
    // and later ones stay unset.
    injectContext(instance, contextProvider.get());
    injectAuthenticationDelegate(instance, authenticationDelegateProvider.get());
    injectPersistenceDelegate(instance, persistenceDelegateProvider.get());
    injectConnectionChangedDelegate(instance, connectionChangedDelegateProvider.get());
    injectAppStateTracker(instance, appStateTrackerProvider.get());
  }

  /**
   * Plain field assignment, so LocationStateReceiver.context must be accessible from this package;
   * the same holds for the other four setters.
   */
  public static void injectContext(LocationStateReceiver instance, Context context) {
    instance.context = context;
  }

  public static void injectAuthenticationDelegate(LocationStateReceiver instance,
      AuthenticationDelegate authenticationDelegate) {
    instance.authenticationDelegate = authenticationDelegate;
  }

  public static void injectPersistenceDelegate(LocationStateReceiver instance,
      PersistenceDelegate persistenceDelegate) {
    instance.persistenceDelegate = persistenceDelegate;
  }

  public static void injectConnectionChangedDelegate(LocationStateReceiver instance,
      LocationConnectionChangedDelegate connectionChangedDelegate) {
    instance.connectionChangedDelegate = connectionChangedDelegate;
  }

  public static void injectAppStateTracker(LocationStateReceiver instance,
      AppStateTrackerDelegate appStateTracker) {
    instance.appStateTracker = appStateTracker;
  }
}
