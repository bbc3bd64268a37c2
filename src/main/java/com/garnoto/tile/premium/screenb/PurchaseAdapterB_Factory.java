/*
 * Dagger factory for PurchaseAdapterB. It holds one provider per constructor dependency. Each get
 * call asks every provider for a value and passes the fourteen results to newInstance in
 * constructor order. The factory caches nothing itself, so whether repeated get calls share a
 * dependency depends on how each provider is scoped. Callers that already hold the values can use
 * newInstance to build the adapter from them.
 */
package com.garnoto.tile.premium.screenb;

import android.content.Context;
import android.os.Handler;

import androidx.fragment.app.Fragment;

import com.garnoto.tile.billing.SkuHelper;
import com.garnoto.tile.featureflags.JapanUxFeatureManager;
import com.garnoto.tile.leftbehind.common.LeftBehindHeimdall;
import com.garnoto.tile.lir.LirFeatureManager;
import com.garnoto.tile.premium.PurchaseAnalyticsLogger;
import com.garnoto.tile.premium.protect.PurchasePresenter;
import com.garnoto.tile.replacements.FreeBatteryManager;
import com.garnoto.tile.subscription.FeatureCatalogDelegate;
import com.garnoto.tile.utils.LocalizationUtils;
import com.pelsaza.core.web.TileWebUrlProvider;

import javax.inject.Provider;

/**
 * The class implements the raw Provider type while get returns PurchaseAdapterB, so raw-type and
 * unchecked warnings are suppressed.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PurchaseAdapterB_Factory implements Provider {
  private final Provider<Context> contextProvider;

  private final Provider<Handler> handlerProvider;

  private final Provider<Fragment> fragmentProvider;

  private final Provider<PremiumHeaderItem> premiumHeaderItemProvider;

  private final Provider<PurchasePresenter> presenterProvider;

  private final Provider<PurchaseAnalyticsLogger> purchaseAnalyticsLoggerProvider;

  private final Provider<JapanUxFeatureManager> japanUxFeatureManagerProvider;

  private final Provider<SkuHelper> skuHelperProvider;

  private final Provider<FeatureCatalogDelegate> featureCatalogDelegateProvider;

  private final Provider<LeftBehindHeimdall> leftBehindHeimdallProvider;

  private final Provider<LirFeatureManager> lirFeatureManagerProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<FreeBatteryManager> freeBatteryManagerProvider;

  // Unlike the other fields, this one is named after its type without a Provider suffix. It still
  // holds a Provider<TileWebUrlProvider>.
  private final Provider<TileWebUrlProvider> tileWebUrlProvider;

  // The constructor only stores the providers and calls none of them. No dependency is created
  // until get runs.
  public PurchaseAdapterB_Factory(Provider<Context> contextProvider,
      Provider<Handler> handlerProvider, Provider<Fragment> fragmentProvider,
      Provider<PremiumHeaderItem> premiumHeaderItemProvider,
      Provider<PurchasePresenter> presenterProvider,
      Provider<PurchaseAnalyticsLogger> purchaseAnalyticsLoggerProvider,
      Provider<JapanUxFeatureManager> japanUxFeatureManagerProvider,
      Provider<SkuHelper> skuHelperProvider,
      Provider<FeatureCatalogDelegate> featureCatalogDelegateProvider,
      Provider<LeftBehindHeimdall> leftBehindHeimdallProvider,
      Provider<LirFeatureManager> lirFeatureManagerProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<FreeBatteryManager> freeBatteryManagerProvider,
      Provider<TileWebUrlProvider> tileWebUrlProvider) {
    this.contextProvider = contextProvider;
    this.handlerProvider = handlerProvider;
    this.fragmentProvider = fragmentProvider;
    this.premiumHeaderItemProvider = premiumHeaderItemProvider;
    this.presenterProvider = presenterProvider;
    this.purchaseAnalyticsLoggerProvider = purchaseAnalyticsLoggerProvider;
    this.japanUxFeatureManagerProvider = japanUxFeatureManagerProvider;
    this.skuHelperProvider = skuHelperProvider;
    this.featureCatalogDelegateProvider = featureCatalogDelegateProvider;
    this.leftBehindHeimdallProvider = leftBehindHeimdallProvider;
    this.lirFeatureManagerProvider = lirFeatureManagerProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.freeBatteryManagerProvider = freeBatteryManagerProvider;
    this.tileWebUrlProvider = tileWebUrlProvider;
  }

  @Override
  public PurchaseAdapterB get() {
    // Providers are called left to right in parameter order. If any one throws, the exception
    // propagates and no adapter is built; values already obtained from earlier providers are
    // simply discarded.
    return newInstance(contextProvider.get(), handlerProvider.get(), fragmentProvider.get(), premiumHeaderItemProvider.get(), presenterProvider.get(), purchaseAnalyticsLoggerProvider.get(), japanUxFeatureManagerProvider.get(), skuHelperProvider.get(), featureCatalogDelegateProvider.get(), leftBehindHeimdallProvider.get(), lirFeatureManagerProvider.get(), localizationUtilsProvider.get(), freeBatteryManagerProvider.get(), tileWebUrlProvider.get());
  }

  // Calls the PurchaseAdapterB constructor with the same fourteen arguments in the same order. It
  // does no checks of its own, so null handling is left to that constructor.
  public static PurchaseAdapterB newInstance(Context context, Handler mainHandler,
      Fragment parentFragment, PremiumHeaderItem premiumHeaderItem, PurchasePresenter presenter,
      PurchaseAnalyticsLogger purchaseAnalyticsLogger,
      JapanUxFeatureManager japanUxFeatureManager, SkuHelper skuHelper,
      FeatureCatalogDelegate featureCatalogDelegate, LeftBehindHeimdall leftBehindHeimdall,
      LirFeatureManager lirFeatureManager, LocalizationUtils localizationUtils,
      FreeBatteryManager freeBatteryManager, TileWebUrlProvider tileWebUrlProvider) {
    return new PurchaseAdapterB(context, mainHandler, parentFragment, premiumHeaderItem, presenter, purchaseAnalyticsLogger, japanUxFeatureManager, skuHelper, featureCatalogDelegate, leftBehindHeimdall, lirFeatureManager, localizationUtils, freeBatteryManager, tileWebUrlProvider);
  }
}
