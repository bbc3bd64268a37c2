/*
 * Builds a new GdprManager on each get call, taking each of its seven constructor arguments from
 * its provider at that moment. get keeps no instance between calls, so any sharing of a single
 * manager comes from whatever scoping wraps this factory. create is a static shorthand for the
 * constructor, with the same argument order.
 */
package com.garnoto.tile.gdpr;

import android.content.Context;
import android.os.Handler;

import com.garnoto.tile.apppolicies.AppPoliciesManager;
import com.garnoto.tile.featureflags.GdprFeatureManager;
import com.garnoto.tile.gdpr.api.GdprApi;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.PersistenceDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GdprManager_Factory implements Factory<GdprManager> {
  /**
   * Providers are held instead of values, so each dependency is resolved only when get runs, not
   * when the factory is built.
   */
  private final Provider<GdprFeatureManager> featureManagerProvider;

  private final Provider<AppPoliciesManager> appPoliciesManagerProvider;

  private final Provider<GdprApi> gdprApiProvider;

  private final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  private final Provider<Handler> handlerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PersistenceDelegate> persistenceDelegateProvider;

  public GdprManager_Factory(Provider<GdprFeatureManager> featureManagerProvider, Provider<AppPoliciesManager> appPoliciesManagerProvider, Provider<GdprApi> gdprApiProvider, Provider<AuthenticationDelegate> authenticationDelegateProvider, Provider<Handler> handlerProvider, Provider<Context> contextProvider, Provider<PersistenceDelegate> persistenceDelegateProvider) {
    this.featureManagerProvider = featureManagerProvider;
    this.appPoliciesManagerProvider = appPoliciesManagerProvider;
    this.gdprApiProvider = gdprApiProvider;
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    this.handlerProvider = handlerProvider;
    this.contextProvider = contextProvider;
    this.persistenceDelegateProvider = persistenceDelegateProvider;
  }

  @Override
  public GdprManager get() {
    // The arguments follow the GdprManager constructor order. All seven types differ, so a
    // misordering fails to compile rather than passing the wrong object.
    return new GdprManager(featureManagerProvider.get(), appPoliciesManagerProvider.get(), gdprApiProvider.get(), authenticationDelegateProvider.get(), handlerProvider.get(), contextProvider.get(), persistenceDelegateProvider.get());
  }

  /**
   * Takes the providers in the same order as the constructor and returns a factory that resolves
   * them only when get is called.
   */
  public static Factory<GdprManager> create(Provider<GdprFeatureManager> featureManagerProvider, Provider<AppPoliciesManager> appPoliciesManagerProvider, Provider<GdprApi> gdprApiProvider, Provider<AuthenticationDelegate> authenticationDelegateProvider, Provider<Handler> handlerProvider, Provider<Context> contextProvider, Provider<PersistenceDelegate> persistenceDelegateProvider) {
    return new GdprManager_Factory(featureManagerProvider, appPoliciesManagerProvider, gdprApiProvider, authenticationDelegateProvider, handlerProvider, contextProvider, persistenceDelegateProvider);
  }
}
