package com.garnoto.tile.transfertile.api;

import com.garnoto.tile.transfertile.NativeTransferTilePresenter$transferTile$1;

public interface NativeTransferTileApi {


    /**
     * Asks the server to hand the given tile to another user, reporting through the listener.
     */
    void transferTile(String tileUuid, String newTileUserId, NativeTransferTilePresenter$transferTile$1 listener);

}
