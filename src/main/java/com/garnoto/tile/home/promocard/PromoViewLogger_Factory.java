/*
 * Supplies PromoViewLogger instances to Dagger, building a new logger on every get(). Loggers from
 * separate get() calls therefore keep separate impression memory in logImpressionOnce.
 */
package com.garnoto.tile.home.promocard;

import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromoViewLogger_Factory implements Factory<PromoViewLogger>
{
    private final Provider<TileEventAnalyticsDelegate> analyticsDelegateProvider;

    public PromoViewLogger_Factory(Provider<TileEventAnalyticsDelegate> analyticsDelegateProvider) {
        this.analyticsDelegateProvider = analyticsDelegateProvider;
    }

    @Override
    public PromoViewLogger get() {
        return new PromoViewLogger(analyticsDelegateProvider.get());
    }

    /**
     * Static helper wrapping the provider in a new factory.
     */
    public static Factory<PromoViewLogger> create(Provider<TileEventAnalyticsDelegate> analyticsDelegateProvider) {
        return new PromoViewLogger_Factory(analyticsDelegateProvider);
    }
}
