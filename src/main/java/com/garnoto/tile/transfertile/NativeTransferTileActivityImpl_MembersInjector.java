package com.garnoto.tile.transfertile;

import dagger.MembersInjector;

public final class NativeTransferTileActivityImpl_MembersInjector implements MembersInjector<NativeTransferTileActivityImpl> {
    /**
     * Dagger writes the field directly, so presenter cannot be private.
     */
    public static void injectPresenter(NativeTransferTileActivityImpl nativeTransferTileActivityImpl, NativeTransferTilePresenter presenter) {
        nativeTransferTileActivityImpl.presenter = presenter;
    }
}
