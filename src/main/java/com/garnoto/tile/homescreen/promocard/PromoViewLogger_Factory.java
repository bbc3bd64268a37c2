/*
 * A javax.inject provider that builds a new PromoViewLogger on each get call, taking the analytics
 * delegate from its own provider at that moment. The static newInstance builds one directly from a
 * delegate.
 */
package com.garnoto.tile.homescreen.promocard;

import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;

import javax.inject.Provider;

public final class PromoViewLogger_Factory implements Provider {
    private final Provider<TileEventAnalyticsDelegate> eventAnalyticsDelegateProvider;

    public PromoViewLogger_Factory(Provider<TileEventAnalyticsDelegate> eventAnalyticsDelegateProvider) {
        this.eventAnalyticsDelegateProvider = eventAnalyticsDelegateProvider;
    }

    @Override
    public PromoViewLogger get() {
        return newInstance(eventAnalyticsDelegateProvider.get());
    }

    public static PromoViewLogger newInstance(TileEventAnalyticsDelegate eventAnalyticsDelegate) {
        return new PromoViewLogger(eventAnalyticsDelegate);
    }
}
