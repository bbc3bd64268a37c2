/*
 * Dagger factory for BillingManager. It stores one provider per constructor argument, and each
 * get() asks every provider for a value and passes them to a new BillingManager. Because the
 * BillingManager constructor starts a billing connection and a sku query, every get() call starts
 * that work again for the new instance. create() builds a factory from the same providers in the
 * same order as the constructor.
 */
package com.garnoto.tile.billing;

import android.app.Activity;
import android.os.Handler;

import com.garnoto.tile.fabric.AnswersLogger;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.subscription.SubscriptionFeatureManager;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class BillingManager_Factory implements Factory<BillingManager> {
  private final Provider<Activity> activityProvider;

  private final Provider<BillingClientFactory> billingClientFactoryProvider;

  private final Provider<SubscriptionFeatureManager> subscriptionFeatureManagerProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<BillingListeners> billingListenersProvider;

  /**
   * Unlike the other fields, this one drops the Provider suffix; it still supplies DateProvider
   * instances for the subscription-window checks.
   */
  private final Provider<DateProvider> dateProvider;

  private final Provider<AnswersLogger> answersLoggerProvider;

  private final Provider<Handler> handlerProvider;

  private final Provider<TileEventAnalyticsDelegate> eventAnalyticsDelegateProvider;

  public BillingManager_Factory(Provider<Activity> activityProvider,
      Provider<BillingClientFactory> billingClientFactoryProvider,
      Provider<SubscriptionFeatureManager> subscriptionFeatureManagerProvider,
      Provider<Executor> executorProvider, Provider<BillingListeners> billingListenersProvider,
      Provider<DateProvider> dateProvider, Provider<AnswersLogger> answersLoggerProvider,
      Provider<Handler> handlerProvider,
      Provider<TileEventAnalyticsDelegate> eventAnalyticsDelegateProvider) {
    this.activityProvider = activityProvider;
    this.billingClientFactoryProvider = billingClientFactoryProvider;
    this.subscriptionFeatureManagerProvider = subscriptionFeatureManagerProvider;
    this.executorProvider = executorProvider;
    this.billingListenersProvider = billingListenersProvider;
    this.dateProvider = dateProvider;
    this.answersLoggerProvider = answersLoggerProvider;
    this.handlerProvider = handlerProvider;
    this.eventAnalyticsDelegateProvider = eventAnalyticsDelegateProvider;
  }

  @Override
  public BillingManager get() {
    // The argument order must match the BillingManager constructor, which takes the executor
    // before billingListeners; swapping same-typed arguments would compile only if the types
    // matched, so this order is fixed by the constructor signature.
    return new BillingManager(activityProvider.get(), billingClientFactoryProvider.get(), subscriptionFeatureManagerProvider.get(), executorProvider.get(), billingListenersProvider.get(), dateProvider.get(), answersLoggerProvider.get(), handlerProvider.get(), eventAnalyticsDelegateProvider.get());
  }

  public static Factory<BillingManager> create(Provider<Activity> activityProvider,
      Provider<BillingClientFactory> billingClientFactoryProvider,
      Provider<SubscriptionFeatureManager> subscriptionFeatureManagerProvider,
      Provider<Executor> executorProvider, Provider<BillingListeners> billingListenersProvider,
      Provider<DateProvider> dateProvider, Provider<AnswersLogger> answersLoggerProvider,
      Provider<Handler> handlerProvider,
      Provider<TileEventAnalyticsDelegate> eventAnalyticsDelegateProvider) {
    // Only stores the providers; nothing is resolved until get() is called.
    return new BillingManager_Factory(activityProvider, billingClientFactoryProvider, subscriptionFeatureManagerProvider, executorProvider, billingListenersProvider, dateProvider, answersLoggerProvider, handlerProvider, eventAnalyticsDelegateProvider);
  }
}
