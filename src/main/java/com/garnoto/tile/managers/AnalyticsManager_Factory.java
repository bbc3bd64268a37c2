/*
 * Supplies AnalyticsManager instances for Dagger from six providers: a Context, an
 * AuthenticationDelegate, a MixpanelDelegate, a DateProvider, a PersistenceDelegate and a
 * TileAppDelegate. The constructor and create take them in that order and store them unchanged.
 * get reads each provider once and passes the results by position to the AnalyticsManager
 * constructor. Every get call therefore builds a new AnalyticsManager, and whether those managers
 * share their delegates depends on how each provider is scoped.
 */
package com.garnoto.tile.managers;

import android.content.Context;

import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.MixpanelDelegate;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.responsibilities.TileAppDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsManager_Factory implements Factory<AnalyticsManager> {
  private final Provider<Context> contextProvider;

  private final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  private final Provider<MixpanelDelegate> mixpanelDelegateProvider;

  /**
   * This field holds a Provider that yields a DateProvider, so get unwraps it with
   * dateProvider.get() before passing the DateProvider on.
   */
  private final Provider<DateProvider> dateProvider;

  private final Provider<PersistenceDelegate> persistenceDelegateProvider;

  private final Provider<TileAppDelegate> tileAppDelegateProvider;

  public AnalyticsManager_Factory(
      Provider<Context> contextProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<MixpanelDelegate> mixpanelDelegateProvider,
      Provider<DateProvider> dateProvider,
      Provider<PersistenceDelegate> persistenceDelegateProvider,
      Provider<TileAppDelegate> tileAppDelegateProvider) {  
    // Each assert rejects a null provider only when Java assertions are enabled; otherwise the
    // null is stored and surfaces as a NullPointerException on the first get.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert authenticationDelegateProvider != null;
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    assert mixpanelDelegateProvider != null;
    this.mixpanelDelegateProvider = mixpanelDelegateProvider;
    assert dateProvider != null;
    this.dateProvider = dateProvider;
    assert persistenceDelegateProvider != null;
    this.persistenceDelegateProvider = persistenceDelegateProvider;
    assert tileAppDelegateProvider != null;
    this.tileAppDelegateProvider = tileAppDelegateProvider;
  }

  @Override
  public AnalyticsManager get() {  
    // The argument order must match the AnalyticsManager constructor, since several parameters are
    // interfaces and a mismatch of two same-typed ones would not be caught by type checks.
    return new AnalyticsManager(
        contextProvider.get(), 
        authenticationDelegateProvider.get(), 
        mixpanelDelegateProvider.get(), 
        dateProvider.get(), 
        persistenceDelegateProvider.get(), 
        tileAppDelegateProvider.get());
  }

  public static Factory<AnalyticsManager> create(
      Provider<Context> contextProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<MixpanelDelegate> mixpanelDelegateProvider,
      Provider<DateProvider> dateProvider,
      Provider<PersistenceDelegate> persistenceDelegateProvider,
      Provider<TileAppDelegate> tileAppDelegateProvider) {  
    return new AnalyticsManager_Factory(
      contextProvider, 
      authenticationDelegateProvider, 
      mixpanelDelegateProvider, 
      dateProvider, 
      persistenceDelegateProvider, 
      tileAppDelegateProvider);
  }
}
