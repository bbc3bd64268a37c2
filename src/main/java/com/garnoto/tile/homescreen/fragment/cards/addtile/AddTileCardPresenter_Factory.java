/*
 * Builds a new AddTileCardPresenter on each get() call from the analytics delegate its Provider
 * returns; newInstance builds one from a delegate the caller already holds.
 */
package com.garnoto.tile.homescreen.fragment.cards.addtile;

import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AddTileCardPresenter_Factory implements Factory<AddTileCardPresenter> {
    private final Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider;

    /**
     * Only stores the Provider; the delegate is fetched when get() runs.
     */
    public AddTileCardPresenter_Factory(Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider) {
        this.tileEventAnalyticsDelegateProvider = tileEventAnalyticsDelegateProvider;
    }

    @Override
    public AddTileCardPresenter get() {
        return newInstance(tileEventAnalyticsDelegateProvider.get());
    }

    public static AddTileCardPresenter newInstance(TileEventAnalyticsDelegate tileEventAnalyticsDelegate) {
        return new AddTileCardPresenter(tileEventAnalyticsDelegate);
    }
}
