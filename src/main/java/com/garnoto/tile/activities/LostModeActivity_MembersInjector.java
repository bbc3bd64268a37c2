package com.garnoto.tile.activities;

import com.garnoto.tile.responsibilities.LostModeMessageDelegate;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.truewireless.NodeCache;

import dagger.MembersInjector;

/**
 * Three independent field assignments on an existing LostModeActivity. Nothing is validated, and
 * fields remain null until injection runs.
 */
public final class LostModeActivity_MembersInjector implements MembersInjector<LostModeActivity> {
    public static void injectTilesDelegate(LostModeActivity instance, TilesDelegate tilesDelegate) {
        instance.tilesDelegate = tilesDelegate;
    }
    public static void injectLostModeMessageDelegate(LostModeActivity instance, LostModeMessageDelegate lostModeMessageDelegate) {
        instance.lostModeMessageDelegate = lostModeMessageDelegate;
    }
    public static void injectNodeCache(LostModeActivity instance, NodeCache nodeCache) {
        instance.nodeCache = nodeCache;
    }
}
