/*
 * Dagger members injector that fills BaseIntroFragment's injected fields from one Provider per
 * dependency. The providers arrive once through the constructor or create and are kept. Each
 * injection asks every provider for a value with get() and assigns it directly to the fragment's
 * package-visible fields, which is why the injector sits in the same package. Whether get() hands
 * out a shared or a fresh instance depends on how each provider was bound.
 */
package com.garnoto.tile.fragments;

import com.garnoto.tile.apppolicies.AppPoliciesDelegate;
import com.garnoto.tile.gdpr.GdprManager;
import com.garnoto.tile.presenters.IntroViewPresenter;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.sociallogin.FacebookManager;
import com.garnoto.tile.threads.SynchronousHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseIntroFragment_MembersInjector implements MembersInjector<BaseIntroFragment> {
  /**
   * Supplies the fragment's synchronousHandler field.
   */
  private final Provider<SynchronousHandler> synchronousHandlerProvider;

  private final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  private final Provider<PersistenceDelegate> persistenceDelegateProvider;

  private final Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider;

  private final Provider<AppPoliciesDelegate> appPoliciesDelegateProvider;

  private final Provider<GdprManager> gdprManagerProvider;

  private final Provider<FacebookManager> facebookManagerProvider;

  private final Provider<IntroViewPresenter> introViewPresenterProvider;

  public BaseIntroFragment_MembersInjector(Provider<SynchronousHandler> synchronousHandlerProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<PersistenceDelegate> persistenceDelegateProvider,
      Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider,
      Provider<AppPoliciesDelegate> appPoliciesDelegateProvider,
      Provider<GdprManager> gdprManagerProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<IntroViewPresenter> introViewPresenterProvider) {
    this.synchronousHandlerProvider = synchronousHandlerProvider;
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    this.persistenceDelegateProvider = persistenceDelegateProvider;
    this.tileEventAnalyticsDelegateProvider = tileEventAnalyticsDelegateProvider;
    this.appPoliciesDelegateProvider = appPoliciesDelegateProvider;
    this.gdprManagerProvider = gdprManagerProvider;
    this.facebookManagerProvider = facebookManagerProvider;
    this.introViewPresenterProvider = introViewPresenterProvider;
  }

  /**
   * Static factory that passes the eight providers to the constructor in the same order.
   */
  public static MembersInjector<BaseIntroFragment> create(
      Provider<SynchronousHandler> synchronousHandlerProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<PersistenceDelegate> persistenceDelegateProvider,
      Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider,
      Provider<AppPoliciesDelegate> appPoliciesDelegateProvider,
      Provider<GdprManager> gdprManagerProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<IntroViewPresenter> introViewPresenterProvider) {
    return new BaseIntroFragment_MembersInjector(
        synchronousHandlerProvider, authenticationDelegateProvider, persistenceDelegateProvider, tileEventAnalyticsDelegateProvider, appPoliciesDelegateProvider, gdprManagerProvider, facebookManagerProvider, introViewPresenterProvider);
  }

  @Override
  public void injectMembers(BaseIntroFragment instance) {
    // Delegates to injectFragment, which holds the assignments.
    injectFragment(instance);
  }

  public void injectFragment(BaseIntroFragment instance) {
    // Rejects null with an explicit message before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in a fixed order with one get() each; if a provider throws, the fields after
    // it stay unset.
    instance.synchronousHandler = synchronousHandlerProvider.get();
    instance.authenticationDelegate = authenticationDelegateProvider.get();
    instance.persistenceDelegate = persistenceDelegateProvider.get();
    instance.tileEventAnalyticsDelegate = tileEventAnalyticsDelegateProvider.get();
    instance.appPoliciesDelegate = appPoliciesDelegateProvider.get();
    instance.gdprManager = gdprManagerProvider.get();
    // Reassigned on every injection, so a fragment injected again after onDestroyView cleared this
    // field gets a value back.
    instance.facebookManager = facebookManagerProvider.get();
    instance.introViewPresenter = introViewPresenterProvider.get();
  }
}
