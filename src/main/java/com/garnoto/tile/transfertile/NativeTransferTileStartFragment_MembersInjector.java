package com.garnoto.tile.transfertile;

import android.os.Handler;

import com.garnoto.tile.helpers.NodeIconHelper;
import com.garnoto.tile.tiles.truewireless.NodeCache;

import dagger.MembersInjector;

import java.util.concurrent.Executor;

/**
 * Dagger calls these setters to fill the fragment's fields directly. None of those fields can be
 * private, and each one stays unset until its setter has run, so code that runs earlier must not
 * read it.
 */
public final class NativeTransferTileStartFragment_MembersInjector implements MembersInjector<NativeTransferTileStartFragment> {
    public static void injectExecutor(NativeTransferTileStartFragment nativeTransferTileStartFragment, Executor executor) {
        nativeTransferTileStartFragment.executor = executor;
    }

    public static void injectHandler(NativeTransferTileStartFragment nativeTransferTileStartFragment, Handler handler) {
        nativeTransferTileStartFragment.handler = handler;
    }

    public static void injectNodeCache(NativeTransferTileStartFragment nativeTransferTileStartFragment, NodeCache nodeCache) {
        nativeTransferTileStartFragment.nodeCache = nodeCache;
    }

    public static void injectNodeIconHelper(NativeTransferTileStartFragment nativeTransferTileStartFragment, NodeIconHelper nodeIconHelper) {
        nativeTransferTileStartFragment.nodeIconHelper = nodeIconHelper;
    }

    public static void injectPresenter(NativeTransferTileStartFragment nativeTransferTileStartFragment, NativeTransferTilePresenter presenter) {
        nativeTransferTileStartFragment.presenter = presenter;
    }
}
