/*
 * Dagger factory for TileCardModel. get asks each stored Provider for its value and passes both to
 * newInstance, which calls the constructor. create is the only way to obtain a factory, because
 * its constructor is private.
 */
package com.garnoto.tile.homescreen.fragment.cards.tile;

import com.garnoto.tile.tiles.PromotingTileComparator;
import com.garnoto.tile.tiles.truewireless.NodeCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TileCardModel_Factory implements Factory<TileCardModel> {
    @Override // javax.inject.Provider
    public TileCardModel get() {
        // Builds a new TileCardModel on each call, and that constructor re-sorts the cached nodes.
        return newInstance(this.nodeCacheProvider.get(), this.promotingTileComparatorProvider.get());
    }

    public static TileCardModel_Factory create(Provider<NodeCache> provider, Provider<PromotingTileComparator> provider2) {
        return new TileCardModel_Factory(provider, provider2);
    }

    public static TileCardModel newInstance(NodeCache nodeCache, PromotingTileComparator promotingTileComparator) {
        return new TileCardModel(nodeCache, promotingTileComparator);
    }

    private TileCardModel_Factory(Provider<NodeCache> provider, Provider<PromotingTileComparator> provider2) {
        this.nodeCacheProvider = provider;
        this.promotingTileComparatorProvider = provider2;
    }

    private final Provider<NodeCache> nodeCacheProvider;

    private final Provider<PromotingTileComparator> promotingTileComparatorProvider;
}
