/*
 * A provider that builds a new PromoViewPresenter on each get call, asking its six dependency
 * providers for values in constructor order. newInstance takes the logger as Object and casts it,
 * so passing anything that is not a PromoViewLogger throws ClassCastException at that call.
 */
package com.garnoto.tile.homescreen.promocard;

import com.garnoto.tile.subscription.SubscriptionDelegate;
import com.garnoto.tile.tiles.TilesDelegate;
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate;
import com.pelsaza.android.data.table.MediaAssetUrlHelper;

import javax.inject.Provider;

public final class PromoViewPresenter_Factory implements Provider {
    private final Provider<PromoViewLogger> loggerProvider;
    private final Provider<PersistenceDelegate> persistenceDelegateProvider;
    private final Provider<PromoCardApi> promoCardApiProvider;
    private final Provider<SubscriptionDelegate> subscriptionDelegateProvider;
    private final Provider<TilesDelegate> tilesDelegateProvider;
    private final Provider<MediaAssetUrlHelper> mediaAssetUrlHelperProvider;

    /**
     * Providers are stored rather than resolved here, so dependencies are fetched only when get
     * runs, on each call, with reuse left to each provider.
     */
    public PromoViewPresenter_Factory(Provider<PromoViewLogger> loggerProvider, Provider<PersistenceDelegate> persistenceDelegateProvider, Provider<PromoCardApi> promoCardApiProvider, Provider<SubscriptionDelegate> subscriptionDelegateProvider, Provider<TilesDelegate> tilesDelegateProvider, Provider<MediaAssetUrlHelper> mediaAssetUrlHelperProvider) {
        this.loggerProvider = loggerProvider;
        this.persistenceDelegateProvider = persistenceDelegateProvider;
        this.promoCardApiProvider = promoCardApiProvider;
        this.subscriptionDelegateProvider = subscriptionDelegateProvider;
        this.tilesDelegateProvider = tilesDelegateProvider;
        this.mediaAssetUrlHelperProvider = mediaAssetUrlHelperProvider;
    }

    @Override
    public PromoViewPresenter get() {
        // Each get call yields a separate presenter with its own dismissed flag, while the promo
        // and source stay shared through the static fields.
        return newInstance(loggerProvider.get(), persistenceDelegateProvider.get(), promoCardApiProvider.get(), subscriptionDelegateProvider.get(), tilesDelegateProvider.get(), mediaAssetUrlHelperProvider.get());
    }

    public static PromoViewPresenter newInstance(Object logger, PersistenceDelegate persistenceDelegate, PromoCardApi promoCardApi, SubscriptionDelegate subscriptionDelegate, TilesDelegate tilesDelegate, MediaAssetUrlHelper urlHelper) {
        return new PromoViewPresenter((PromoViewLogger) logger, persistenceDelegate, promoCardApi, subscriptionDelegate, tilesDelegate, urlHelper);
    }
}
