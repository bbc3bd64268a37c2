/*
 * Wires a SubscriptionManager from fourteen providers, among them app policies, authentication,
 * subscription feature management, purchase storage, job scheduling, an executor, the subscription
 * API, account management and the feature catalog database. The constructor only stores the
 * providers. All fourteen get() calls happen inside this class's get(), so a new
 * SubscriptionManager is built lazily on each call. The providers are read in declaration order,
 * which matches the SubscriptionManager constructor's parameter order. An exception from any one
 * of them stops construction before the later providers are queried.
 */
package com.garnoto.tile.subscription;

import com.garnoto.tile.apppolicies.AppPoliciesDelegate;
import com.garnoto.tile.subscription.api.SubscriptionApi;
import com.pelsaza.android.data.db.SubscriptionFeatureCatalogDb;
import com.pelsaza.android.data.db.TilePurchaseRepository;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.auth.TileAccountManager;
import com.pelsaza.utils.android.TileSchedulers;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class SubscriptionManager_Factory implements Provider {
  public final Provider<AppPoliciesDelegate> appPoliciesDelegateProvider;

  public final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  public final Provider<SubscriptionFeatureManager> subscriptionFeatureManagerProvider;

  /**
   * Values of this type can come from SubscriptionFactory_Factory, which builds a new one on each
   * get() call.
   */
  public final Provider<SubscriptionFactory> subscriptionFactoryProvider;

  public final Provider<SubscriptionListeners> subscriptionListenersProvider;

  public final Provider<PurchaseApiHelper> purchaseApiHelperProvider;

  public final Provider<TilePurchaseRepository> tilePurchaseRepositoryProvider;

  /**
   * Typed by the nested Scheduler class of PostTilePurchaseJob, so it yields that Scheduler.
   */
  public final Provider<PostTilePurchaseJob.Scheduler> postTilePurchaseJobSchedulerProvider;

  /**
   * SubscriptionLogger_Factory in this package returns objects of this type.
   */
  public final Provider<SubscriptionLogger> subscriptionLoggerProvider;

  /**
   * The Executor is handed over as is; this factory never runs tasks on it.
   */
  public final Provider<Executor> executorProvider;

  public final Provider<SubscriptionApi> subscriptionApiProvider;

  public final Provider<TileAccountManager> tileAccountManagerProvider;

  public final Provider<TileSchedulers> tileSchedulersProvider;

  /**
   * SubscriptionFactory_Factory requests the same catalog database type, so both objects receive
   * one shared database if this provider returns a single instance.
   */
  public final Provider<SubscriptionFeatureCatalogDb> subscriptionFeatureCatalogDbProvider;

  /**
   * Parameters are stored without checks, so a null provider fails only when get() dereferences
   * it.
   */
  public SubscriptionManager_Factory(Provider<AppPoliciesDelegate> appPoliciesDelegateProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<SubscriptionFeatureManager> subscriptionFeatureManagerProvider,
      Provider<SubscriptionFactory> subscriptionFactoryProvider,
      Provider<SubscriptionListeners> subscriptionListenersProvider,
      Provider<PurchaseApiHelper> purchaseApiHelperProvider,
      Provider<TilePurchaseRepository> tilePurchaseRepositoryProvider,
      Provider<PostTilePurchaseJob.Scheduler> postTilePurchaseJobSchedulerProvider,
      Provider<SubscriptionLogger> subscriptionLoggerProvider,
      Provider<Executor> executorProvider, Provider<SubscriptionApi> subscriptionApiProvider,
      Provider<TileAccountManager> tileAccountManagerProvider,
      Provider<TileSchedulers> tileSchedulersProvider,
      Provider<SubscriptionFeatureCatalogDb> subscriptionFeatureCatalogDbProvider) {
    this.appPoliciesDelegateProvider = appPoliciesDelegateProvider;
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    this.subscriptionFeatureManagerProvider = subscriptionFeatureManagerProvider;
    this.subscriptionFactoryProvider = subscriptionFactoryProvider;
    this.subscriptionListenersProvider = subscriptionListenersProvider;
    this.purchaseApiHelperProvider = purchaseApiHelperProvider;
    this.tilePurchaseRepositoryProvider = tilePurchaseRepositoryProvider;
    this.postTilePurchaseJobSchedulerProvider = postTilePurchaseJobSchedulerProvider;
    this.subscriptionLoggerProvider = subscriptionLoggerProvider;
    this.executorProvider = executorProvider;
    this.subscriptionApiProvider = subscriptionApiProvider;
    this.tileAccountManagerProvider = tileAccountManagerProvider;
    this.tileSchedulersProvider = tileSchedulersProvider;
    this.subscriptionFeatureCatalogDbProvider = subscriptionFeatureCatalogDbProvider;
  }

  @Override
  public Object get() {
    // Java evaluates the fourteen arguments left to right. Since every parameter type differs,
    // passing them out of order here would not compile, not bind silently to the wrong slot.
    return new SubscriptionManager(appPoliciesDelegateProvider.get(), authenticationDelegateProvider.get(), subscriptionFeatureManagerProvider.get(), subscriptionFactoryProvider.get(), subscriptionListenersProvider.get(), purchaseApiHelperProvider.get(), tilePurchaseRepositoryProvider.get(), postTilePurchaseJobSchedulerProvider.get(), subscriptionLoggerProvider.get(), executorProvider.get(), subscriptionApiProvider.get(), tileAccountManagerProvider.get(), tileSchedulersProvider.get(), subscriptionFeatureCatalogDbProvider.get());
  }
}
