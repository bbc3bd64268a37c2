package com.garnoto.tile.fragments;

import com.garnoto.tile.responsibilities.DefaultAssetDelegate;
import com.garnoto.tile.responsibilities.UpdatingTileSongDelegate;
import com.garnoto.tile.tiles.TilesDelegate;

import dagger.MembersInjector;

/**
 * Dagger field injection for UpdatingCustomSongFragment. Each method assigns the field with no
 * null check, so these fields must stay reachable from this package.
 */
public final class UpdatingCustomSongFragment_MembersInjector implements MembersInjector<UpdatingCustomSongFragment> {
    /**
     * Sets the default asset delegate; calling it again replaces the earlier value.
     */
    public static void injectDefaultAssetDelegate(UpdatingCustomSongFragment instance, DefaultAssetDelegate defaultAssetDelegate) {
        instance.defaultAssetDelegate = defaultAssetDelegate;
    }

    public static void injectTilesDelegate(UpdatingCustomSongFragment instance, TilesDelegate tilesDelegate) {
        instance.tilesDelegate = tilesDelegate;
    }

    public static void injectUpdatingTileSongDelegate(UpdatingCustomSongFragment instance, UpdatingTileSongDelegate updatingTileSongDelegate) {
        instance.updatingTileSongDelegate = updatingTileSongDelegate;
    }
}
