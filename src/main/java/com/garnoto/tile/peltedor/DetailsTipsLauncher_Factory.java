package com.garnoto.tile.peltedor;

import android.os.Handler;

import com.garnoto.tile.featureflags.ECommerceFeatureManager;
import com.garnoto.tile.leftbehind.common.onbydefault.SmartAlertsOnByDefaultHelper;
import com.garnoto.tile.productcatalog.ProductCatalog;
import com.garnoto.tile.subscription.SubscriptionDelegate;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.pelsaza.core.time.DateProvider;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Provider for DetailsTipsLauncher. Because it uses the raw Provider type, get() returns Object.
 * The eleven providers are stored as given and are only called inside get().
 */
public final class DetailsTipsLauncher_Factory implements Provider {
  public final Provider<String> stringProvider;

  public final Provider<Handler> handlerProvider;

  public final Provider<NodeCache> nodeCacheProvider;

  public final Provider<PelteDorSharedPrefs> pelteDorSharedPrefsProvider;

  public final Provider<ProductCatalog> productCatalogProvider;

  public final Provider<Executor> executorProvider;

  public final Provider<DateProvider> dateProviderProvider;

  public final Provider<SubscriptionDelegate> subscriptionDelegateProvider;

  public final Provider<SmartAlertsUIHelper> smartAlertsUIHelperProvider;

  public final Provider<ECommerceFeatureManager> eCommerceFeatureManagerProvider;

  public final Provider<SmartAlertsOnByDefaultHelper> smartAlertsOnByDefaultHelperProvider;

  public DetailsTipsLauncher_Factory(Provider<String> stringProvider,
      Provider<Handler> handlerProvider, Provider<NodeCache> nodeCacheProvider,
      Provider<PelteDorSharedPrefs> pelteDorSharedPrefsProvider,
      Provider<ProductCatalog> productCatalogProvider, Provider<Executor> executorProvider,
      Provider<DateProvider> dateProviderProvider,
      Provider<SubscriptionDelegate> subscriptionDelegateProvider,
      Provider<SmartAlertsUIHelper> smartAlertsUIHelperProvider,
      Provider<ECommerceFeatureManager> eCommerceFeatureManagerProvider,
      Provider<SmartAlertsOnByDefaultHelper> smartAlertsOnByDefaultHelperProvider) {
    this.stringProvider = stringProvider;
    this.handlerProvider = handlerProvider;
    this.nodeCacheProvider = nodeCacheProvider;
    this.pelteDorSharedPrefsProvider = pelteDorSharedPrefsProvider;
    this.productCatalogProvider = productCatalogProvider;
    this.executorProvider = executorProvider;
    this.dateProviderProvider = dateProviderProvider;
    this.subscriptionDelegateProvider = subscriptionDelegateProvider;
    this.smartAlertsUIHelperProvider = smartAlertsUIHelperProvider;
    this.eCommerceFeatureManagerProvider = eCommerceFeatureManagerProvider;
    this.smartAlertsOnByDefaultHelperProvider = smartAlertsOnByDefaultHelperProvider;
  }

  /**
   * Each call asks every provider again, in constructor order, and returns a fresh launcher. An
   * exception from any provider stops construction. A null provider passed to the constructor
   * shows up here as a NullPointerException, not earlier.
   */
  @Override
  public Object get() {
    return new DetailsTipsLauncher(stringProvider.get(), handlerProvider.get(), nodeCacheProvider.get(), pelteDorSharedPrefsProvider.get(), productCatalogProvider.get(), executorProvider.get(), dateProviderProvider.get(), subscriptionDelegateProvider.get(), smartAlertsUIHelperProvider.get(), eCommerceFeatureManagerProvider.get(), smartAlertsOnByDefaultHelperProvider.get());
  }
}
