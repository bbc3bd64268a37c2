/*
 * Fills an IntroFragment's injectable fields from ten providers, one per dependency. The static
 * create method wraps the providers in an injector. injectMembers then casts the instance and
 * passes it to injectFragment, which copies one value from each provider into the field of the
 * same name. IntroFragment triggers this through its app component at the start of onCreateView,
 * so these fields are usable only after that call. Each provider's get is called once per
 * injection, so whether two fragments share an instance depends on how that provider is scoped.
 */
package com.garnoto.tile.fragments;

import com.garnoto.tile.apppolicies.AppPoliciesDelegate;
import com.garnoto.tile.featureflags.DebugOptionsFeatureManager;
import com.garnoto.tile.featureflags.MarketingFeatureManager;
import com.garnoto.tile.gdpr.GdprManager;
import com.garnoto.tile.presenters.IntroViewPresenter;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.sociallogin.FacebookManager;
import com.garnoto.tile.threads.SynchronousHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The MembersInjector type is used raw, so injectMembers accepts any Object and relies on a cast
 * to reach the typed method.
 */
public final class IntroFragment_MembersInjector implements MembersInjector {
  /**
   * Providers are set once at construction and never reassigned, so one injector can serve any
   * number of fragments.
   */
  private final Provider<SynchronousHandler> synchronousHandlerProvider;

  private final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  private final Provider<PersistenceDelegate> persistenceDelegateProvider;

  private final Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider;

  private final Provider<AppPoliciesDelegate> appPoliciesDelegateProvider;

  private final Provider<GdprManager> gdprManagerProvider;

  private final Provider<FacebookManager> facebookManagerProvider;

  private final Provider<IntroViewPresenter> introViewPresenterProvider;

  private final Provider<DebugOptionsFeatureManager> debugOptionsFeatureManagerProvider;

  private final Provider<MarketingFeatureManager> marketingFeatureManagerProvider;

  /**
   * Each argument is stored as given. A null provider is not caught here; it fails only when
   * injectFragment calls get on it.
   */
  public IntroFragment_MembersInjector(
      Provider<SynchronousHandler> synchronousHandlerProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<PersistenceDelegate> persistenceDelegateProvider,
      Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider,
      Provider<AppPoliciesDelegate> appPoliciesDelegateProvider,
      Provider<GdprManager> gdprManagerProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<IntroViewPresenter> introViewPresenterProvider,
      Provider<DebugOptionsFeatureManager> debugOptionsFeatureManagerProvider,
      Provider<MarketingFeatureManager> marketingFeatureManagerProvider) {
    this.synchronousHandlerProvider = synchronousHandlerProvider;
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    this.persistenceDelegateProvider = persistenceDelegateProvider;
    this.tileEventAnalyticsDelegateProvider = tileEventAnalyticsDelegateProvider;
    this.appPoliciesDelegateProvider = appPoliciesDelegateProvider;
    this.gdprManagerProvider = gdprManagerProvider;
    this.facebookManagerProvider = facebookManagerProvider;
    this.introViewPresenterProvider = introViewPresenterProvider;
    this.debugOptionsFeatureManagerProvider = debugOptionsFeatureManagerProvider;
    this.marketingFeatureManagerProvider = marketingFeatureManagerProvider;
  }

  /**
   * Returns the injector typed for IntroFragment, passing the ten providers on in the order the
   * constructor expects.
   */
  public static MembersInjector<IntroFragment> create(
      Provider<SynchronousHandler> synchronousHandlerProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<PersistenceDelegate> persistenceDelegateProvider,
      Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider,
      Provider<AppPoliciesDelegate> appPoliciesDelegateProvider,
      Provider<GdprManager> gdprManagerProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<IntroViewPresenter> introViewPresenterProvider,
      Provider<DebugOptionsFeatureManager> debugOptionsFeatureManagerProvider,
      Provider<MarketingFeatureManager> marketingFeatureManagerProvider) {
    return new IntroFragment_MembersInjector(synchronousHandlerProvider, authenticationDelegateProvider, persistenceDelegateProvider, tileEventAnalyticsDelegateProvider, appPoliciesDelegateProvider, gdprManagerProvider, facebookManagerProvider, introViewPresenterProvider, debugOptionsFeatureManagerProvider, marketingFeatureManagerProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    // An object that is not an IntroFragment fails this cast with ClassCastException before any
    // field is set.
    injectFragment((IntroFragment) instance);
  }

  public void injectFragment(IntroFragment fragment) {
    // A null fragment is rejected before any provider is queried, so no values are created for
    // nothing.
    if (fragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in this order. If one provider's get throws, the fields above it stay
    // set and the fields below it stay unset.
    fragment.synchronousHandler = synchronousHandlerProvider.get();
    fragment.authenticationDelegate = authenticationDelegateProvider.get();
    fragment.persistenceDelegate = persistenceDelegateProvider.get();
    fragment.tileEventAnalyticsDelegate = tileEventAnalyticsDelegateProvider.get();
    fragment.appPoliciesDelegate = appPoliciesDelegateProvider.get();
    fragment.gdprManager = gdprManagerProvider.get();
    fragment.facebookManager = facebookManagerProvider.get();
    fragment.introViewPresenter = introViewPresenterProvider.get();
    // The two feature managers are the fields IntroFragment declares itself, and its onCreateView
    // reads both right after injection.
    fragment.debugOptionsFeatureManager = debugOptionsFeatureManagerProvider.get();
    fragment.marketingFeatureManager = marketingFeatureManagerProvider.get();
  }
}
