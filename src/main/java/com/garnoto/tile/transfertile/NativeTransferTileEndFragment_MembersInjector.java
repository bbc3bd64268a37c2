package com.garnoto.tile.transfertile;

import dagger.MembersInjector;

public final class NativeTransferTileEndFragment_MembersInjector implements MembersInjector<NativeTransferTileEndFragment> {
    /**
     * Dagger writes the field directly, so presenter cannot be private.
     */
    public static void injectPresenter(NativeTransferTileEndFragment nativeTransferTileEndFragment, NativeTransferTilePresenter presenter) {
        nativeTransferTileEndFragment.presenter = presenter;
    }
}
