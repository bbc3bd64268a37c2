package com.garnoto.tile.homescreen.fragment.cards.addtile;

import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;

import dagger.internal.Factory;

public final class AddTileCardPresenter_Factory implements Factory<AddTileCardPresenter> {
    /**
     * Creates a new presenter on each call. Nothing is shared between calls.
     */
    public static AddTileCardPresenter newInstance(TileEventAnalyticsDelegate tileEventAnalyticsDelegate) {
        return new AddTileCardPresenter(tileEventAnalyticsDelegate);
    }
}
