/*
 * Factory that builds a SalesforceSdkManagerImpl from fourteen dependencies, each held as a
 * Provider. The constructor and create only store the providers, and nothing is resolved until get
 * asks every provider for a value and passes the results to newInstance. newInstance is the only
 * place here that calls the SalesforceSdkManagerImpl constructor, so the argument order in get,
 * newInstance and that constructor has to stay aligned. Adding or removing a dependency means
 * changing the fields, both parameter lists, get and the constructor call together.
 */
package com.garnoto.tile.pushnotification;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.app.NotificationManagerCompat;

import com.garnoto.tile.lir.LirBackgroundActionJob;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.subscription.SubscriptionDelegate;
import com.garnoto.tile.tiles.TilesListeners;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.garnoto.tile.tiles.truewireless.NodeShareHelper;
import com.garnoto.tile.utils.DateFormatter;
import com.pelsaza.android.network.ApiEndpointRepository;
import com.pelsaza.core.time.DateProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SalesforceSdkManagerImpl_Factory implements Factory<SalesforceSdkManagerImpl> {
  /**
   * Providers are kept unresolved, so building this factory does not build any dependency.
   */
  public final Provider<Context> contextProvider;

  /**
   * The SharedPreferences arrives from outside; this factory does not choose which preferences
   * file it reads.
   */
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<PersistenceDelegate> persistenceDelegateProvider;

  /**
   * Despite its name, this field holds a Provider<DateProvider>, so dateProvider.get() yields a
   * DateProvider, not a date.
   */
  public final Provider<DateProvider> dateProvider;

  public final Provider<SubscriptionDelegate> subscriptionDelegateProvider;

  public final Provider<TilesListeners> tilesListenersProvider;

  public final Provider<NodeCache> nodeCacheProvider;

  public final Provider<NodeShareHelper> nodeShareHelperProvider;

  public final Provider<DateFormatter> dateFormatterProvider;

  public final Provider<SalesforceSdkFeatureManager> featureManagerProvider;

  public final Provider<DeepLinkDispatcher> deepLinkDispatcherProvider;

  /**
   * The notification manager is injected like the other dependencies, so the impl receives it
   * instead of creating it from the Context.
   */
  public final Provider<NotificationManagerCompat> notificationManagerCompatProvider;

  public final Provider<LirBackgroundActionJob.Scheduler> schedulerProvider;

  public final Provider<ApiEndpointRepository> apiEndpointRepositoryProvider;

  /**
   * Stores the providers as given, without null checks, so a null provider fails only when get
   * runs.
   */
  public SalesforceSdkManagerImpl_Factory(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<PersistenceDelegate> persistenceDelegateProvider,
      Provider<DateProvider> dateProvider,
      Provider<SubscriptionDelegate> subscriptionDelegateProvider,
      Provider<TilesListeners> tilesListenersProvider, Provider<NodeCache> nodeCacheProvider,
      Provider<NodeShareHelper> nodeShareHelperProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<SalesforceSdkFeatureManager> featureManagerProvider,
      Provider<DeepLinkDispatcher> deepLinkDispatcherProvider,
      Provider<NotificationManagerCompat> notificationManagerCompatProvider,
      Provider<LirBackgroundActionJob.Scheduler> schedulerProvider,
      Provider<ApiEndpointRepository> apiEndpointRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.persistenceDelegateProvider = persistenceDelegateProvider;
    this.dateProvider = dateProvider;
    this.subscriptionDelegateProvider = subscriptionDelegateProvider;
    this.tilesListenersProvider = tilesListenersProvider;
    this.nodeCacheProvider = nodeCacheProvider;
    this.nodeShareHelperProvider = nodeShareHelperProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.deepLinkDispatcherProvider = deepLinkDispatcherProvider;
    this.notificationManagerCompatProvider = notificationManagerCompatProvider;
    this.schedulerProvider = schedulerProvider;
    this.apiEndpointRepositoryProvider = apiEndpointRepositoryProvider;
  }

  @Override
  public SalesforceSdkManagerImpl get() {
    // Resolves all fourteen providers, in parameter order, on every call and returns a new
    // SalesforceSdkManagerImpl each time; the factory caches nothing. If a provider throws,
    // construction stops before any impl is created.
    return newInstance(contextProvider.get(), sharedPreferencesProvider.get(), persistenceDelegateProvider.get(), dateProvider.get(), subscriptionDelegateProvider.get(), tilesListenersProvider.get(), nodeCacheProvider.get(), nodeShareHelperProvider.get(), dateFormatterProvider.get(), featureManagerProvider.get(), deepLinkDispatcherProvider.get(), notificationManagerCompatProvider.get(), schedulerProvider.get(), apiEndpointRepositoryProvider.get());
  }

  /**
   * Static entry point with the same parameters, in the same order, as the constructor, to which
   * it simply forwards.
   */
  public static SalesforceSdkManagerImpl_Factory create(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<PersistenceDelegate> persistenceDelegateProvider,
      Provider<DateProvider> dateProvider,
      Provider<SubscriptionDelegate> subscriptionDelegateProvider,
      Provider<TilesListeners> tilesListenersProvider, Provider<NodeCache> nodeCacheProvider,
      Provider<NodeShareHelper> nodeShareHelperProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<SalesforceSdkFeatureManager> featureManagerProvider,
      Provider<DeepLinkDispatcher> deepLinkDispatcherProvider,
      Provider<NotificationManagerCompat> notificationManagerCompatProvider,
      Provider<LirBackgroundActionJob.Scheduler> schedulerProvider,
      Provider<ApiEndpointRepository> apiEndpointRepositoryProvider) {
    return new SalesforceSdkManagerImpl_Factory(contextProvider, sharedPreferencesProvider, persistenceDelegateProvider, dateProvider, subscriptionDelegateProvider, tilesListenersProvider, nodeCacheProvider, nodeShareHelperProvider, dateFormatterProvider, featureManagerProvider, deepLinkDispatcherProvider, notificationManagerCompatProvider, schedulerProvider, apiEndpointRepositoryProvider);
  }

  public static SalesforceSdkManagerImpl newInstance(Context context,
      SharedPreferences sharedPreferences, PersistenceDelegate persistenceDelegate,
      DateProvider dateProvider, SubscriptionDelegate subscriptionDelegate,
      TilesListeners tilesListeners, NodeCache nodeCache, NodeShareHelper nodeShareHelper,
      DateFormatter dateFormatter, SalesforceSdkFeatureManager featureManager,
      DeepLinkDispatcher deepLinkDispatcher, NotificationManagerCompat notificationManagerCompat,
      LirBackgroundActionJob.Scheduler scheduler, ApiEndpointRepository apiEndpointRepository) {
    // Takes objects that are already resolved, so it builds an impl without going through any
    // provider.
    return new SalesforceSdkManagerImpl(context, sharedPreferences, persistenceDelegate, dateProvider, subscriptionDelegate, tilesListeners, nodeCache, nodeShareHelper, dateFormatter, featureManager, deepLinkDispatcher, notificationManagerCompat, scheduler, apiEndpointRepository);
  }
}
