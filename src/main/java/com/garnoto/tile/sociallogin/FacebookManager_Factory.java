/*
 * Builds FacebookManager instances on demand from six injected javax.inject.Provider sources. The
 * constructor stores the providers unchanged. Each get() call then asks every provider for a value
 * and passes the six results to the FacebookManager constructor in a fixed order. Nothing is
 * cached here, so whether repeated get() calls share dependencies depends on the providers passed
 * in.
 */
package com.garnoto.tile.sociallogin;

import android.content.Context;

import com.garnoto.tile.api.SocialLoginApi;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.auth.LogInLogOutListeners;

import javax.inject.Provider;

public final class FacebookManager_Factory implements Provider {
  public final Provider<Context> contextProvider;

  public final Provider<SocialLoginApi> socialLoginApiProvider;

  public final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  public final Provider<PersistenceDelegate> persistenceDelegateProvider;

  public final Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider;

  public final Provider<LogInLogOutListeners> logInLogOutListenersProvider;

  /**
   * No argument is checked, so a null provider surfaces only as a NullPointerException when get()
   * runs.
   */
  public FacebookManager_Factory(Provider<Context> contextProvider,
      Provider<SocialLoginApi> socialLoginApiProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<PersistenceDelegate> persistenceDelegateProvider,
      Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider,
      Provider<LogInLogOutListeners> logInLogOutListenersProvider) {
    this.contextProvider = contextProvider;
    this.socialLoginApiProvider = socialLoginApiProvider;
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    this.persistenceDelegateProvider = persistenceDelegateProvider;
    this.tileEventAnalyticsDelegateProvider = tileEventAnalyticsDelegateProvider;
    this.logInLogOutListenersProvider = logInLogOutListenersProvider;
  }

  @Override
  public Object get() {
    // The provider order must match the FacebookManager constructor's parameter order. Because the
    // class implements the raw Provider type, callers receive Object and must cast it to
    // FacebookManager.
    return new FacebookManager(contextProvider.get(), socialLoginApiProvider.get(), authenticationDelegateProvider.get(), persistenceDelegateProvider.get(), tileEventAnalyticsDelegateProvider.get(), logInLogOutListenersProvider.get());
  }
}
