/*
 * Builds SubscriptionManager2 instances from nine providers. create and the constructor only store
 * the providers. get resolves each one and passes the values to newInstance, which calls the
 * SubscriptionManager2 constructor; newInstance can also be called directly with dependencies
 * already in hand. The parameter order is the same in the constructor, create, get and
 * newInstance, and it has to keep matching SubscriptionManager2's own constructor.
 */
package com.garnoto.tile.subscription;

import com.garnoto.tile.apppolicies.AppPoliciesDelegate;
import com.pelsaza.android.data.db.TilePurchaseRepository;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionManager2_Factory implements Factory<SubscriptionManager2> {
  /**
   * Each field holds a provider, not a value, so nothing is resolved until get runs.
   */
  public final Provider<AppPoliciesDelegate> appPoliciesDelegateProvider;

  public final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  public final Provider<SubscriptionFeatureManager> subscriptionFeatureManagerProvider;

  public final Provider<SubscriptionFactory> subscriptionFactoryProvider;

  public final Provider<SubscriptionListeners> subscriptionListenersProvider;

  public final Provider<PurchaseApiHelper> purchaseApiHelperProvider;

  public final Provider<TilePurchaseRepository> tilePurchaseRepositoryProvider;

  public final Provider<PostTilePurchaseJob.Scheduler> postTilePurchaseJobSchedulerProvider;

  public final Provider<SubscriptionLogger> subscriptionLoggerProvider;

  /**
   * Stores the providers without calling them. A provider that fails shows that failure only when
   * get is first called.
   */
  public SubscriptionManager2_Factory(
      Provider<AppPoliciesDelegate> appPoliciesDelegateProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<SubscriptionFeatureManager> subscriptionFeatureManagerProvider,
      Provider<SubscriptionFactory> subscriptionFactoryProvider,
      Provider<SubscriptionListeners> subscriptionListenersProvider,
      Provider<PurchaseApiHelper> purchaseApiHelperProvider,
      Provider<TilePurchaseRepository> tilePurchaseRepositoryProvider,
      Provider<PostTilePurchaseJob.Scheduler> postTilePurchaseJobSchedulerProvider,
      Provider<SubscriptionLogger> subscriptionLoggerProvider) {
    this.appPoliciesDelegateProvider = appPoliciesDelegateProvider;
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    this.subscriptionFeatureManagerProvider = subscriptionFeatureManagerProvider;
    this.subscriptionFactoryProvider = subscriptionFactoryProvider;
    this.subscriptionListenersProvider = subscriptionListenersProvider;
    this.purchaseApiHelperProvider = purchaseApiHelperProvider;
    this.tilePurchaseRepositoryProvider = tilePurchaseRepositoryProvider;
    this.postTilePurchaseJobSchedulerProvider = postTilePurchaseJobSchedulerProvider;
    this.subscriptionLoggerProvider = subscriptionLoggerProvider;
  }

  /**
   * Calls every provider's get, in parameter order, on each invocation and returns a new
   * SubscriptionManager2 each time. The factory caches nothing, so any sharing of one manager
   * depends on whatever holds this factory.
   */
  @Override
  public SubscriptionManager2 get() {
    return newInstance(
        appPoliciesDelegateProvider.get(), authenticationDelegateProvider.get(), subscriptionFeatureManagerProvider.get(), subscriptionFactoryProvider.get(), subscriptionListenersProvider.get(), purchaseApiHelperProvider.get(), tilePurchaseRepositoryProvider.get(), postTilePurchaseJobSchedulerProvider.get(), subscriptionLoggerProvider.get());
  }

  /**
   * Passes the nine providers unchanged to the constructor; no provider is queried here.
   */
  public static SubscriptionManager2_Factory create(
      Provider<AppPoliciesDelegate> appPoliciesDelegateProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<SubscriptionFeatureManager> subscriptionFeatureManagerProvider,
      Provider<SubscriptionFactory> subscriptionFactoryProvider,
      Provider<SubscriptionListeners> subscriptionListenersProvider,
      Provider<PurchaseApiHelper> purchaseApiHelperProvider,
      Provider<TilePurchaseRepository> tilePurchaseRepositoryProvider,
      Provider<PostTilePurchaseJob.Scheduler> postTilePurchaseJobSchedulerProvider,
      Provider<SubscriptionLogger> subscriptionLoggerProvider) {
    return new SubscriptionManager2_Factory(appPoliciesDelegateProvider, authenticationDelegateProvider, subscriptionFeatureManagerProvider, subscriptionFactoryProvider, subscriptionListenersProvider, purchaseApiHelperProvider, tilePurchaseRepositoryProvider, postTilePurchaseJobSchedulerProvider, subscriptionLoggerProvider);
  }

  /**
   * Takes dependencies that are already resolved and forwards them in the same order to the
   * SubscriptionManager2 constructor. A change to that constructor's parameter list must be
   * mirrored here, in get, in create and in this factory's constructor.
   */
  public static SubscriptionManager2 newInstance(AppPoliciesDelegate appPoliciesDelegate,
      AuthenticationDelegate authenticationDelegate,
      SubscriptionFeatureManager subscriptionFeatureManager,
      SubscriptionFactory subscriptionFactory, SubscriptionListeners subscriptionListeners,
      PurchaseApiHelper purchaseApiHelper, TilePurchaseRepository tilePurchaseRepository,
      PostTilePurchaseJob.Scheduler postTilePurchaseJobScheduler,
      SubscriptionLogger subscriptionLogger) {
    return new SubscriptionManager2(appPoliciesDelegate, authenticationDelegate, subscriptionFeatureManager, subscriptionFactory, subscriptionListeners, purchaseApiHelper, tilePurchaseRepository, postTilePurchaseJobScheduler, subscriptionLogger);
  }
}
