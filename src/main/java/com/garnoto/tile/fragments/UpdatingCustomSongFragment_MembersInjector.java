/*
 * Sets the three delegate fields of an UpdatingCustomSongFragment. injectMembers takes one value
 * from each provider, in the order default asset, tiles, song delegate. Each static inject method
 * is a single direct field write, so the fragment's fields must be visible in this package. create
 * only wraps the constructor.
 */
package com.garnoto.tile.fragments;

import javax.inject.Provider;
import com.garnoto.tile.responsibilities.DefaultAssetDelegate;
import com.garnoto.tile.toa.UpdatingTileSongDelegate;
import com.garnoto.tile.tiles.TilesDelegate;

import dagger.MembersInjector;

public final class UpdatingCustomSongFragment_MembersInjector implements MembersInjector<UpdatingCustomSongFragment> {
    private final Provider<DefaultAssetDelegate> defaultAssetDelegateProvider;
    private final Provider<TilesDelegate> tilesDelegateProvider;
    private final Provider<UpdatingTileSongDelegate> updatingTileSongDelegateProvider;

    public UpdatingCustomSongFragment_MembersInjector(Provider<DefaultAssetDelegate> defaultAssetDelegateProvider, Provider<TilesDelegate> tilesDelegateProvider, Provider<UpdatingTileSongDelegate> updatingTileSongDelegateProvider) {
        this.defaultAssetDelegateProvider = defaultAssetDelegateProvider;
        this.tilesDelegateProvider = tilesDelegateProvider;
        this.updatingTileSongDelegateProvider = updatingTileSongDelegateProvider;
    }

    public static MembersInjector<UpdatingCustomSongFragment> create(Provider<DefaultAssetDelegate> defaultAssetDelegateProvider, Provider<TilesDelegate> tilesDelegateProvider, Provider<UpdatingTileSongDelegate> updatingTileSongDelegateProvider) {
        return new UpdatingCustomSongFragment_MembersInjector(defaultAssetDelegateProvider, tilesDelegateProvider, updatingTileSongDelegateProvider);
    }

    @Override
    public void injectMembers(UpdatingCustomSongFragment instance) {
        injectDefaultAssetDelegate(instance, defaultAssetDelegateProvider.get());
        injectTilesDelegate(instance, tilesDelegateProvider.get());
        // The value from updatingTileSongDelegateProvider lands in the field tileSongDelegate,
        // whose name differs from the provider's. Renaming either side means changing the
        // assignment in injectUpdatingTileSongDelegate as well.
        injectUpdatingTileSongDelegate(instance, updatingTileSongDelegateProvider.get());
    }

    public static void injectDefaultAssetDelegate(UpdatingCustomSongFragment instance, DefaultAssetDelegate defaultAssetDelegate) {
        instance.defaultAssetDelegate = defaultAssetDelegate;
    }

    public static void injectTilesDelegate(UpdatingCustomSongFragment instance, TilesDelegate tilesDelegate) {
        instance.tilesDelegate = tilesDelegate;
    }

    /**
     * The parameter type is the only link to the field, and any value, including null, is written
     * unchanged.
     */
    public static void injectUpdatingTileSongDelegate(UpdatingCustomSongFragment instance, UpdatingTileSongDelegate updatingTileSongDelegate) {
        instance.tileSongDelegate = updatingTileSongDelegate;
    }
}
