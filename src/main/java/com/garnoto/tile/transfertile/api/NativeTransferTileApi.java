/*
 * Declares one asynchronous call that transfers a tile to another user and reports the result
 * through a callback.
 */
package com.garnoto.tile.transfertile.api;

import com.garnoto.tile.network.TileCallback;

public interface NativeTransferTileApi {


    void transferTile(String tileUuid, String newTileUserId, TileCallback<NativeTransferTileEndpoint.TransferTileResponse> listener);

}
